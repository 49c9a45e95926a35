/*
 * Feeds a ListView with scanned networks, one WifiInfo per row, showing name, frequency, security,
 * signal and an icon picked by signal level. Row views are recycled, each carrying a
 * WifiItemHolder as its tag. Each row checks the saved-connection database to show the saved
 * marker and edit icon, and the row at selectedPosition is marked as connected instead. The class
 * declares no constructor, so items, inflater and context must be assigned before the list first
 * draws.
 */
package app.hotspot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.ArrayList;
import com.lanririo.freewifiutility.freewifihotspot.R;

public final class WifiListAdapter extends BaseAdapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Row index of the connected network; a negative value marks no row.
     */
    public int selectedPosition;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so they change whenever the list is rebuilt.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        WifiItemHolder holder;
        // A null view means there is no recycled row, so one is inflated and its views cached;
        // otherwise the holder comes from the tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_wifi, null);
            holder = new WifiItemHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_wifi_name);
            holder.frequencyView = (TextView) view.findViewById(R.id.tv_wifi_frequency);
            holder.capabilityView = (TextView) view.findViewById(R.id.tv_wifi_security);
            holder.signalView = (TextView) view.findViewById(R.id.tv_wifi_signal);
            holder.signalImage = (ImageView) view.findViewById(R.id.iv_wifi_level);
            holder.connectStatusView = (TextView) view.findViewById(R.id.tv_wifi_connected);
            holder.connectStatusImage = (ImageView) view.findViewById(R.id.iv_row_status);
            holder.savedView = (TextView) view.findViewById(R.id.tv_wifi_saved);
            holder.editImage = (ImageView) view.findViewById(R.id.iv_wifi_edit);
            view.setTag(holder);
        } else {
            holder = (WifiItemHolder) view.getTag();
        }
        holder.nameView.setText(((WifiInfo) this.items.get(i)).name);
        // Concatenating with an empty string turns the value into text whatever its type.
        holder.frequencyView.setText("" + ((WifiInfo) this.items.get(i)).frequency);
        holder.capabilityView.setText("" + ((WifiInfo) this.items.get(i)).capabilities);
        holder.signalView.setText(((WifiInfo) this.items.get(i)).signal + " dbm");
        ImageView signalImage = holder.signalImage;
        String signal = ((WifiInfo) this.items.get(i)).signal;
        Drawable drawable;
        // Pick the signal strength icon by dBm range
        try {
            // For example, -45 gives level 4, -60 gives level 3, and -75 or -95 give level 2; 0,
            // positive values, anything below -100 and text that does not parse give level 0.
            int signal2 = Integer.parseInt(signal);
            if (signal2 < 0 && signal2 >= -50) {
                drawable = this.context.getResources().getDrawable(R.drawable.ic_wifi_level_4);
            } else if (signal2 < -50 && signal2 >= -70) {
                drawable = this.context.getResources().getDrawable(R.drawable.ic_wifi_level_3);
            } else if ((signal2 < -70 && signal2 >= -80) || (signal2 < -80 && signal2 >= -100)) {
                drawable = this.context.getResources().getDrawable(R.drawable.ic_wifi_level_2);
            } else {
                drawable = this.context.getResources().getDrawable(R.drawable.ic_wifi_level_0);
            }
        } catch (Exception e) {
            drawable = this.context.getResources().getDrawable(R.drawable.ic_wifi_level_0);
        }
        signalImage.setImageDrawable(drawable);
        // Every indicator is hidden first, because a recycled view may still show the previous
        // row's state.
        holder.connectStatusView.setVisibility(View.GONE);
        holder.connectStatusImage.setVisibility(View.GONE);
        holder.savedView.setVisibility(View.GONE);
        holder.editImage.setVisibility(View.GONE);
        // A new database helper is made for every row drawn, and the network name is the only
        // lookup key.
        if (new ConnectionDbHelper(this.context).containsSsid(((WifiInfo) this.items.get(i)).name)) {
            holder.savedView.setVisibility(View.VISIBLE);
            holder.editImage.setVisibility(View.VISIBLE);
        }
        // The connected row swaps the saved label for the connected status but keeps the edit
        // icon.
        if (this.selectedPosition >= 0 && this.selectedPosition == i) {
            holder.savedView.setVisibility(View.GONE);
            holder.connectStatusView.setVisibility(View.VISIBLE);
            holder.connectStatusImage.setVisibility(View.VISIBLE);
            holder.editImage.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind with the current position, so the edit icon of a
        // recycled view is tied to this row's index.
        holder.editImage.setOnClickListener(new ItemClickListener(this, i));
        return view;
    }
}
