/*
 * Binds VinCorrectionExist records into cards that show gross weight and vehicle count.
 * onCreateViewHolder inflates layout_exist_vincount, the holder looks up its two text views once,
 * and onBindViewHolder fills them from the record at the bound position. The click listener is
 * only stored by setOnItemClickListener; binding never invokes it.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.VinCorrectionExist;
import com.daltalin.R;

import customfonts.MyTextView;

import java.util.List;

public class ExistingVinCountListAdapter extends RecyclerView.Adapter<ExistingVinCountListAdapter.ListviewHolder> {
    private List<VinCorrectionExist> VinCorrectionExistList;
    private Context mContext;
    /**
     * The field is typed by ExistingVinListAdapter's listener interface, so setOnItemClickListener
     * takes that three-argument interface rather than the one declared in this class.
     */
    ExistingVinListAdapter.OnItemClickListener mOnItemClickListener;
    private VinCorrectionExist VinCorrectionExist;
    private CommonDataBean commonDataBean;
    private int lastSelectedPosition = -1;

    public ExistingVinCountListAdapter(Context mContext, List<VinCorrectionExist> VinCorrectionExistList) {
        this.mContext = mContext;
        this.VinCorrectionExistList = VinCorrectionExistList;
        commonDataBean = new CommonDataBean();
    }

    @Override
    public ExistingVinCountListAdapter.ListviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_exist_vincount, parent, false);

        return new ExistingVinCountListAdapter.ListviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ExistingVinCountListAdapter.ListviewHolder holder, final int position) {
        // This shared field is overwritten on every bind, so it only ever holds the record bound
        // most recently.
        VinCorrectionExist = VinCorrectionExistList.get(position);

        // Concatenating with "" turns the values into text, and a null value shows as "null".
        String vinGrossWgt = "" + VinCorrectionExist.getGrossWeight();
        String vinVehiclCount = "" + VinCorrectionExist.getVehicleCount();
        // Any failure while setting the text is logged under the tag EXCEPTION, and the bind
        // continues.
        try {
            holder.vinGrossWgt.setText(vinGrossWgt);
            holder.vinVehicleCount.setText(vinVehiclCount);
        } catch (Exception e) {
            Log.e("EXCEPTION", "Exception : " + e);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time, so changes to that list take effect
        // after a notify call.
        return VinCorrectionExistList.size();
    }

    public void setOnItemClickListener(ExistingVinListAdapter.OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    /**
     * This interface has four parameters, including a VIN id, and nothing in this class accepts or
     * calls it.
     */
    public interface OnItemClickListener {
        void click(int position, String action, String returnId, String VinID);
    }

    public class ListviewHolder extends RecyclerView.ViewHolder {

        public LinearLayout VinCard;
        public MyTextView vinGrossWgt, vinVehicleCount;

        public ListviewHolder(View itemView) {
            super(itemView);

            VinCard = itemView.findViewById(R.id.saved_vinCount);
            vinGrossWgt = itemView.findViewById(R.id.vin_card_gross_wgt);
            vinVehicleCount = itemView.findViewById(R.id.vin_card_veh_count);
        }
    }
}
