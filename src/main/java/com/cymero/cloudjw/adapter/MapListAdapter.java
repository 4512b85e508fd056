/*
 * Fills each item_poi row with a place's title and snippet, and shows the selection mark only on
 * the row whose place sits at the stored index in the data list.
 */
package com.cymero.cloudjw.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.cloudjw.R;

import java.util.List;

/** Places around the map pin; the selected row shows its mark. */
public class MapListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Defaults to 0, so the first place is marked until a selection is set.
     */
    private int selectedPosition;

    public MapListAdapter(List<PoiItem> data) {
        super(R.layout.item_poi, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the old row's mark hides as the new one shows.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.item_poi_address, item.getTitle())
                .setText(R.id.item_poi_details_address, item.getSnippet())
                .setVisible(R.id.item_poi_is_selected, getItemPosition(item) == selectedPosition);
    }
}
