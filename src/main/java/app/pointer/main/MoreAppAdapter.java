package app.pointer.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tl.autoclicker.R;

import java.util.ArrayList;

/**
 * A row per app: its icon, loaded through Glide, and its name.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    public Context context;
    public ArrayList<MoreAppItem> items;

    public MoreAppAdapter(Context context, ArrayList<MoreAppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MoreAppItem item = items.get(position);
        holder.name.setText(item.name);
        Glide.with(context).load(item.icon).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.app_name);
            icon = itemView.findViewById(R.id.app_icon);
        }
    }
}
