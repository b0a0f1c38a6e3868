/*
 * Binds GossipModel entries to two row layouts: getItemViewType's code chooses the layout inflated
 * in onCreateViewHolder, and onBindViewHolder tells the resulting holders apart by class. Image
 * rows fetch their picture on a new thread and post it back.
 */
package chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import chat.ui.GossipViewHolder;
import chat.ui.StatusViewHolder;

import com.example.chuglihub.GossipModel;
import com.example.chuglihub.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows text gossips as status rows and image gossips with their picture. The user's own gossips
 * are named "You" on a coloured row.
 */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList messages;
    public final String currentUsername;

    public MessageAdapter(ArrayList messages, String currentUsername) {
        this.messages = messages;
        this.currentUsername = currentUsername;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty-string imageUrl still counts as an image, since only null selects the text row.
        return ((GossipModel) messages.get(position)).getImageUrl() != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new GossipViewHolder(inflater.inflate(R.layout.item_image, parent, false));
        }
        return new StatusViewHolder(inflater.inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GossipModel gossip = (GossipModel) messages.get(position);
        // A gossip with a null username binds as someone else's; a null currentUsername would
        // throw here.
        boolean own = currentUsername.equals(gossip.getUsername());
        String name = own ? "You" : gossip.getUsername();
        // HH is the 24-hour clock in local time, so a stamp at 1:05 pm shows 13:05.
        CharSequence time = DateFormat.format("HH:mm", gossip.getTimestamp());
        // Set on every bind, because a recycled row may last have shown the other user's colour.
        holder.itemView.setBackgroundResource(own ? R.color.own : R.color.other);
        if (holder instanceof GossipViewHolder) {
            GossipViewHolder imageHolder = (GossipViewHolder) holder;
            imageHolder.title.setText(name);
            imageHolder.subtitle.setText(time);
            loadImage(imageHolder.icon, gossip.getImageUrl());
        } else {
            StatusViewHolder statusHolder = (StatusViewHolder) holder;
            statusHolder.nameText.setText(name);
            statusHolder.statusText.setText(gossip.getMessage());
            statusHolder.timeText.setText(time);
        }
    }

    /** Fetches the picture off the main thread; a recycled view keeps only its latest picture. */
    private static void loadImage(ImageView icon, String url) {
        // Clearing first keeps a recycled view from showing the previous row's picture while this
        // one loads.
        icon.setImageDrawable(null);
        icon.setTag(url);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                icon.post(() -> {
                    // If the view was rebound to another URL while this fetch ran, its tag differs
                    // and the late bitmap is dropped.
                    if (url.equals(icon.getTag())) icon.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                // Failures only print; an undecodable stream gives a null bitmap, which likewise
                // leaves the view empty.
                System.out.println("Image load failed: " + e.getMessage());
            }
        }).start();
    }
}
