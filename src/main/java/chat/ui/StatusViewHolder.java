/*
 * Holds the name, status and time text views of one status row so the adapter can fill them
 * without looking them up again. Each view is found once in the constructor, and a missing id
 * fails at once through the null check instead of surfacing later as a null view.
 */
package chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.example.chuglihub.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder
{
    public final TextView nameText;
    public final TextView statusText;
    public final TextView timeText;

    public StatusViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.status_name_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.status_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.statusText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.status_time_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.timeText = (TextView) findViewById3;
    }
}
