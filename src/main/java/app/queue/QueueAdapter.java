/*
 * Shows the play queue as a strip of album-art images. Each row inflates row_queue_photo, and
 * Picasso loads the song's artUri into its ImageView. The adapter reads the queue list it was
 * given directly, so changes to that list appear once the adapter is notified.
 */
package app.queue;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.song.Song;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import videoplayer.matchchatdating.videodownloader.loan.R;

public class QueueAdapter extends RecyclerView.Adapter
{
    public Context context;
    public ArrayList<Song> queue;

    public QueueAdapter(Context context, ArrayList<Song> queueList)
    {
        this.context = context;
        queue = queueList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new QueueViewHolder(LayoutInflater.from(context).inflate(R.layout.row_queue_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        QueueViewHolder holder = (QueueViewHolder) viewHolder;
        Song song = queue.get(position);

        RequestCreator request;
        int placeholder;
        // Both branches load the same URI and differ only in placeholder: song on Android 8.0 (API
        // 26) and later, album below that.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            request = Picasso.get().load(song.artUri);
            placeholder = R.drawable.song;
        }
        else {
            request = Picasso.get().load(song.artUri);
            placeholder = R.drawable.album;
        }
        // The placeholder is set before into(), which starts the load, so it shows while the image
        // is being fetched.
        request.placeholder(placeholder);
        request.into(holder.albumArt);
    }

     @Override
     public int getItemCount()
     {
         // One row per queued song, with no header row.
         return queue.size();
     }

    public static class QueueViewHolder extends RecyclerView.ViewHolder {

        public ImageView albumArt;

        public QueueViewHolder(View itemView)
        {
            super(itemView);

            albumArt = itemView.findViewById(R.id.songArt);

            RelativeLayout relativeLayout = itemView.findViewById(R.id.relative);

        }
    }

}
