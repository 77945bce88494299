package app.mainui;

import androidx.fragment.app.Fragment;

import b.m.a.q;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends q {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(b.m.a.j_2 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return titles.size();
    }

    @Override
    public CharSequence e(int position) {
        return titles.get(position);
    }


}
