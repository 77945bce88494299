package i.m;

import i.f_2;

public final class a_2 {

    public static final a_3 a = new a_3();

    public static final class a_3 implements f_2 {

        @Override
        public void c() {
            // do nothing
        }

        @Override
        public boolean a() {
            return true;
        }

    }

}
