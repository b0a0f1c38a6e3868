/*
 * Holds the title, icon and subtitle views of one message row so the adapter can bind data without
 * looking them up again. Each view is found once in the constructor, and a missing id fails at
 * once through the null check instead of surfacing later as a null view.
 */
package chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.example.chuglihub.R;

public final class GossipViewHolder extends RecyclerView.ViewHolder
{
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    public GossipViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.icon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.item_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.subtitle = (TextView) findViewById3;
    }
}
