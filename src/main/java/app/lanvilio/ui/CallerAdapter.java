/*
 * Shows each CallInfo as a row with avatar, name and number, and opens PhoneActivity when a row is
 * tapped. The row's adapter position is passed as the "position" extra. Only that index goes into
 * the intent, not the CallInfo itself.
 */
package app.lanvilio.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.module_virtual_caller.ui.PhoneActivity;
import com.raldator.module_virtual_caller.ui.R;

import java.util.List;

/**
 * 来电人列表：头像、名字和号码，点击后以该位置打开来电界面
 */
public class CallerAdapter extends RecyclerView.Adapter<CallerAdapter.CallerHolder> {
    public final Context context;
    public final List<CallInfo> contacts;

    /**
     * Keeps the given list by reference, so changes to it appear after a notify call.
     */
    public CallerAdapter(Context context, List<CallInfo> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @NonNull
    @Override
    public CallerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallerHolder(LayoutInflater.from(context).inflate(R.layout.item_virtual_caller_people, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallerHolder holder, int position) {
        CallInfo callInfo = contacts.get(position);
        holder.avatar.setImageResource(callInfo.avatarResId);
        holder.name.setText(callInfo.name);
        holder.number.setText(callInfo.number);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhoneActivity.class);
            // Read when the row is tapped, so it reflects where the row is at that moment. It can
            // be -1 (NO_POSITION) while the row is being removed.
            intent.putExtra("position", holder.getAdapterPosition());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class CallerHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, number;

        public CallerHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            number = itemView.findViewById(R.id.tv_number);
        }
    }
}
