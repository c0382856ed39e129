/*
 * Binds AmendmentVehicleList records to amendmileage_card rows. Each row shows the id, VIN,
 * category with weight, the per-vehicle tax amount and the logging flag as Yes or No.
 * onCreateViewHolder inflates a card, MyViewHolder caches its views, and onBindViewHolder fills
 * them and attaches Edit and Delete handlers that report the tapped row to the stored listener.
 * That listener is typed as AmendListAdapter.OnItemClickListener, so one implementation can serve
 * both amendment lists.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.AmendmentVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.util.List;

public class AmendMileageListAdapter extends RecyclerView.Adapter<AmendMileageListAdapter.MyViewHolder> {
    /**
     * Typed as AmendListAdapter's interface, not the one nested in this class, so
     * setOnItemClickListener accepts only that type.
     */
    AmendListAdapter.OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<AmendmentVehicleList> taxableVehicleList;
    /**
     * Overwritten on each bind and each tap, so it holds the record touched last rather than one
     * record per row.
     */
    private AmendmentVehicleList vehicles;
    private CommonDataBean commonDataBean;

    public AmendMileageListAdapter(Context mContext, List<AmendmentVehicleList> taxableVehicleList) {
        this.mContext = mContext;

        this.taxableVehicleList = taxableVehicleList;
        commonDataBean = new CommonDataBean();

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get the inflater passing parent view context for reference
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amendmileage_card, parent, false);
        //return the viewholder
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        vehicles = taxableVehicleList.get(position);
        //Get the particular data model from the position
        int vehicleid = vehicles.getVehicleDetailsID();
        String vinno = vehicles.getVin();
        String gweight = vehicles.getGrossWeight();
        boolean logging = vehicles.isLoggingVehicle();
        // Uses the per-vehicle tax amount, while AmendListAdapter shows the summed amount; with
        // two decimals, 80.25 shows as $80.25.
        double amount = vehicles.getTaxAmount();
        String vtypecategory = vehicles.getCategory();
        holder.VehicleId.setText("" + vehicleid);
        holder.VINNo.setText(vinno);
        holder.GrossWeight.setText("(" + vtypecategory + ") " + gweight);
        String amt = String.format("%.2f", amount);
        holder.TaxAmount.setText("$" + amt);
        if (logging == true) {
            holder.Logging.setText("Yes");
        } else {
            holder.Logging.setText("No");
        }

        holder.VehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // The id passed on is read back from the row's text, so vehicle 17 reports "17",
                // rather than being taken from the list record.
                mOnItemClickListener.click(position, "Edit", holder.VehicleId.getText().toString());

                vehicles = taxableVehicleList.get(position);
            }
        });
        holder.VehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is only allowed while the return has not been transmitted
                if (!commonDataBean.isIsTransmitted()) {
                    // The position is resolved only after the transmitted check passes, so a tap
                    // on a transmitted return reaches neither the listener nor the list.
                    int position = holder.getAdapterPosition();
                    mOnItemClickListener.click(position, "Delete", holder.VehicleId.getText().toString());

                    vehicles = taxableVehicleList.get(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return taxableVehicleList.size();
    }

    public void setOnItemClickListener(AmendListAdapter.OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Declares the same method as AmendListAdapter's interface, but the field and the setter in
     * this class use that interface instead.
     */
    public interface OnItemClickListener {

        public void click(int position, String status, String id);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView VehicleId;
        public MyTextView VINNo;
        public MyTextView GrossWeight;
        public MyTextView Logging;
        public MyTextView TaxAmount;
        public MyTextView VehicleEdit;
        public MyTextView VehicleDelete;
        public MyTextView priorweight;


        /**
         * Each lookup expects amendmileage_card to contain a MyTextView with that id; a missing id
         * yields null, and a view of another type fails the cast.
         */
        public MyViewHolder(View view) {
            super(view);
            VehicleId = (MyTextView) view.findViewById(R.id.taxable_vehicle_id);
            VINNo = (MyTextView) view.findViewById(R.id.taxable_card_vin_no);
            GrossWeight = (MyTextView) view.findViewById(R.id.taxable_card_gross_weight);
            Logging = (MyTextView) view.findViewById(R.id.taxable_logging);
            TaxAmount = (MyTextView) view.findViewById(R.id.taxable_card_tax_amount);
            VehicleEdit = (MyTextView) view.findViewById(R.id.taxable_card_edit_return);
            VehicleDelete = (MyTextView) view.findViewById(R.id.taxable_card_del_return);

        }
    }

}
