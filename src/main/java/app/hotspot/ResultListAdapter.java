/*
 * Serves one ListView with rows whose layout and item type are fixed by mode. Mode 0 binds
 * InfoEntry name and value into item_detail, mode 1 does the same into item_status, mode 2 binds
 * KeyValuePair key and value into item_key_value, and any other mode binds ResultRecord fields
 * into item_history. Count, item and id lookups behave alike in every mode. Each row view keeps a
 * holder in its tag, so recycled rows skip findViewById.
 */
package app.hotspot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import com.lanririo.freewifiutility.freewifihotspot.R;

public final class ResultListAdapter extends android.widget.BaseAdapter {
   /**
    * Must be assigned before the first getView, because the constructor leaves it null.
    */
   public LayoutInflater inflater;
   /**
    * Holds the bound elements, whose class must match mode. getCount throws while this is null,
    * and any other element type fails at the cast in getView.
    */
   public ArrayList items;
   /**
    * Fixed per adapter, so every recycled view carries the holder type its mode expects.
    */
   public final int mode;

   public ResultListAdapter(int mode) {
      this.mode = mode;
   }

   @Override
   public final int getCount() {
      switch(this.mode) {
      case 0:
         return this.items.size();
      case 1:
         return this.items.size();
      case 2:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public final Object getItem(int position) {
      switch(this.mode) {
      case 0:
         return this.items.get(position);
      case 1:
         return this.items.get(position);
      case 2:
         return this.items.get(position);
      default:
         return this.items.get(position);
      }
   }

   @Override
   public final long getItemId(int position) {
      switch(this.mode) {
      case 0:
         // The row position doubles as its id, so ids shift when items are inserted or removed.
         return (long)position;
      case 1:
         return (long)position;
      case 2:
         return (long)position;
      default:
         return (long)position;
      }
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      switch(this.mode) {
      case 0:
         ListItemHolder listHolder;
         // A null convertView means there is no row to reuse, so the layout is inflated with no
         // parent and its holder is saved as the tag.
         if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_detail, (ViewGroup)null);
            listHolder = new ListItemHolder();
            listHolder.titleView = (TextView)convertView.findViewById(R.id.tv_text3);
            listHolder.subtitleView = (TextView)convertView.findViewById(R.id.tv_text4);
            convertView.setTag(listHolder);
         } else {
            // A reused view already carries the ListItemHolder made when it was first inflated.
            listHolder = (ListItemHolder)convertView.getTag();
         }

         // Both texts are set on every call, because a reused view may still show another row's
         // values.
         listHolder.titleView.setText((CharSequence)((InfoEntry)this.items.get(position)).name);
         listHolder.subtitleView.setText((CharSequence)((InfoEntry)this.items.get(position)).value);
         break;
      case 1:
         DetailHolder detailHolder;
         if (convertView == null) {
            // Mode 1 differs from mode 0 only in the layout and holder class it uses.
            convertView = this.inflater.inflate(R.layout.item_status, (ViewGroup)null);
            detailHolder = new DetailHolder();
            detailHolder.titleView = (TextView)convertView.findViewById(R.id.tv_text3);
            detailHolder.subtitleView = (TextView)convertView.findViewById(R.id.tv_text4);
            convertView.setTag(detailHolder);
         } else {
            detailHolder = (DetailHolder)convertView.getTag();
         }

         detailHolder.titleView.setText(((InfoEntry)this.items.get(position)).name);
         detailHolder.subtitleView.setText(((InfoEntry)this.items.get(position)).value);
         break;
      case 2:
         TwoTextHolder twoTextHolder;
         if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_key_value, (ViewGroup)null);
            twoTextHolder = new TwoTextHolder();
            twoTextHolder.primaryText = (TextView)convertView.findViewById(R.id.tv_text1);
            twoTextHolder.secondaryText = (TextView)convertView.findViewById(R.id.tv_text5);
            convertView.setTag(twoTextHolder);
         } else {
            twoTextHolder = (TwoTextHolder)convertView.getTag();
         }

         twoTextHolder.primaryText.setText(((KeyValuePair)this.items.get(position)).key);
         twoTextHolder.secondaryText.setText(((KeyValuePair)this.items.get(position)).value);
         break;
      default:
         ResultHolder resultHolder;
         if (convertView == null) {
            // History rows cache eight views, so the holder saves eight lookups each time a row is
            // reused.
            convertView = this.inflater.inflate(R.layout.item_history, (ViewGroup)null);
            resultHolder = new ResultHolder();
            resultHolder.icon = (ImageView)convertView.findViewById(R.id.iv_row_status);
            resultHolder.titleView = (TextView)convertView.findViewById(R.id.tv_row_name);
            resultHolder.downloadView = (TextView)convertView.findViewById(R.id.tv_row_download);
            resultHolder.uploadView = (TextView)convertView.findViewById(R.id.tv_row_upload);
            resultHolder.pingView = (TextView)convertView.findViewById(R.id.tv_row_ping);
            resultHolder.jitterView = (TextView)convertView.findViewById(R.id.tv_text1);
            resultHolder.serverView = (TextView)convertView.findViewById(R.id.tv_text3);
            resultHolder.dateView = (TextView)convertView.findViewById(R.id.tv_row_date);
            convertView.setTag(resultHolder);
         } else {
            resultHolder = (ResultHolder)convertView.getTag();
         }

         // Only type "1" gets the first icon. Any other value gets the second, and a null type
         // throws.
         if (((ResultRecord)this.items.get(position)).type.equals("1")) {
        	 resultHolder.icon.setImageResource(R.drawable.ic_history_wifi);
         } else {
        	 resultHolder.icon.setImageResource(R.drawable.ic_history_mobile);
         }

         resultHolder.titleView.setText(((ResultRecord)this.items.get(position)).connectionName);
         resultHolder.downloadView.setText(((ResultRecord)this.items.get(position)).download);
         resultHolder.uploadView.setText(((ResultRecord)this.items.get(position)).upload);
         resultHolder.pingView.setText(((ResultRecord)this.items.get(position)).ping);
         // tv_text1 shows the record's speed field and tv_text3 its time field.
         resultHolder.jitterView.setText(((ResultRecord)this.items.get(position)).speed);
         resultHolder.serverView.setText(((ResultRecord)this.items.get(position)).time);
         resultHolder.dateView.setText(((ResultRecord)this.items.get(position)).date);
      }

      // Returns the reused or newly inflated row, now bound to this position.
      return convertView;
   }
}
