/*
 * Binds TaxableVehicleList records to vin_card rows for VIN corrections. Each row shows the
 * vehicle's id, prior and corrected VIN, category with weight, and a label for the kind of
 * correction. onCreateViewHolder inflates a card, MyViewHolder caches its views, and
 * onBindViewHolder fills them and attaches Edit and Delete handlers. Both handlers pass the row
 * position, an action string and the displayed id to the single listener, which must be set
 * through setOnItemClickListener before any tap.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.TaxableVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.util.List;

public class AmendVinListAdapter extends RecyclerView.Adapter<AmendVinListAdapter.MyViewHolder> {

    private Context mContext;
    private List<TaxableVehicleList> taxableVehicleList;
    private TaxableVehicleList vehicles;
    private CommonDataBean commonDataBean;
    OnItemClickListener mOnItemClickListener;


    public AmendVinListAdapter(Context mContext, List<TaxableVehicleList> taxableVehicleList) {
        this.mContext = mContext;

        this.taxableVehicleList = taxableVehicleList;
        commonDataBean = new CommonDataBean();

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get the inflater passing parent view context for reference
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vin_card, parent, false);
        //return the viewholder
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        vehicles = taxableVehicleList.get(position);
        //Get the particular data model from the position
        int vehicleid = vehicles.getVehicleDetailsID();
        // The prior VIN fills the previous-number field, and getVin fills the corrected-number
        // field.
        String previousno = vehicles.getPriorVIN();
        String correctno = vehicles.getVin();
        String gweight = vehicles.getGrossWeight();
        // The vehicle type id chooses the correction label: 1 gives taxable, 2 gives suspended and
        // 3 gives credits.
        int correction = vehicles.getVehicleTypeId();
        String vtypecategory = vehicles.getCategory();
        holder.VehicleId.setText("" + vehicleid);
        holder.PreviousNo.setText(previousno);
        holder.CorrectNo.setText(correctno);
        holder.GrossWeight.setText("(" + vtypecategory + ") " + gweight);
        // Any other type id skips all three branches, so the label keeps whatever text the
        // recycled view last held.
        if (correction == 1) {
            holder.TypeCorrection.setText("Taxable VIN");
        } else if (correction == 2) {
            holder.TypeCorrection.setText("Suspended VIN");
        } else if (correction == 3) {
            holder.TypeCorrection.setText("Credits VIN");
        }
        holder.VehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the index follows the row if the list shifted after
                // binding.
                int position = holder.getPosition();
                mOnItemClickListener.click(position, "Edit", holder.VehicleId.getText().toString());

                vehicles = taxableVehicleList.get(position);
            }
        });
        holder.VehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is only allowed while the return has not been transmitted
                if (!commonDataBean.isIsTransmitted()) {
                    // Reached only when the return is not transmitted; otherwise the tap does
                    // nothing.
                    int position = holder.getPosition();
                    mOnItemClickListener.click(position, "Delete", holder.VehicleId.getText().toString());
                    vehicles = taxableVehicleList.get(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {


        // Counts the caller's list directly, because the constructor stores that reference.
        return taxableVehicleList.size();
    }

    public interface OnItemClickListener {

        public void click(int position, String status, String id);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView VehicleId;
        public MyTextView PreviousNo;
        public MyTextView CorrectNo;
        public MyTextView GrossWeight;
        public MyTextView TypeCorrection;
        public MyTextView VehicleEdit;
        public MyTextView VehicleDelete;


        /**
         * The ids here use the vin_ prefix of vin_card, while the other cards use taxable_ ids.
         */
        public MyViewHolder(View view) {
            super(view);
            VehicleId = (MyTextView) view.findViewById(R.id.vin_vehicle_id);
            PreviousNo = (MyTextView) view.findViewById(R.id.vin_card_vin_previous);
            CorrectNo = (MyTextView) view.findViewById(R.id.vin_card_vin_correct);
            GrossWeight = (MyTextView) view.findViewById(R.id.vin_card_gross_weight);
            TypeCorrection = (MyTextView) view.findViewById(R.id.vin_card_type_correction);
            VehicleEdit = (MyTextView) view.findViewById(R.id.vin_card_edit_return);
            VehicleDelete = (MyTextView) view.findViewById(R.id.vin_card_del_return);

        }
    }


}
