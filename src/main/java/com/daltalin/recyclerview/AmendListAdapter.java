/*
 * Binds AmendmentVehicleList records to amended_card rows. Each row shows the vehicle's id, VIN,
 * current and prior category with weight, the logging flag and the summed tax amount.
 * onCreateViewHolder inflates the card, MyViewHolder caches its views, and onBindViewHolder fills
 * them, writes a value to the MyPreflist preferences and wires the Edit and Delete links. Both
 * links report to one OnItemClickListener with the row position, an action string and the id shown
 * in the row, so a listener must be set before the first tap.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.AmendmentVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.util.List;

public class AmendListAdapter extends RecyclerView.Adapter<AmendListAdapter.MyViewHolder> {
    /**
     * This field is public and holds the caller's list by reference, so getItemCount reads
     * whatever that list holds at the time.
     */
    public List<AmendmentVehicleList> taxableVehicleList;
    public AmendmentVehicleList vehicles;
    private CommonDataBean commonDataBean;
    OnItemClickListener mOnItemClickListener;
    /**
     * Written to preferences as AmendType1 on every bind; no code in this class changes it from 0.
     */
    int taxTotal = 0;
    private Context mContext;

    public AmendListAdapter(Context mContext, List<AmendmentVehicleList> taxableVehicleList) {
        this.mContext = mContext;

        this.taxableVehicleList = taxableVehicleList;
        commonDataBean = new CommonDataBean();


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get the inflater passing parent view context for reference
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.amended_card, parent, false);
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
        // The tax column uses the summed amount, while AmendMileageListAdapter shows getTaxAmount
        // instead.
        double amount = vehicles.getSumTaxAmount();
        String priorweight_cat = vehicles.getPriorGrossWeight();
        String vtypecategory = vehicles.getCategory();
        String vtypecategory_pri = vehicles.getPriorCategory();
        holder.VehicleId.setText("" + vehicleid);
        holder.VINNo.setText(vinno);
        holder.GrossWeight.setText("(" + vtypecategory + ") " + gweight);
        // Prior values use the same format as the current ones, so prior category B and weight
        // 55000 give "(B) 55000".
        holder.priorweight.setText("(" + vtypecategory_pri + ") " + priorweight_cat);
        String amt = String.format("%.2f", amount);
        if (logging == true) {
            holder.Logging.setText("Yes");
        } else {
            holder.Logging.setText("No");
        }
        // Formats to two decimals in the default locale, so 1234.5 shows as $1234.50.
        String amt_amend = String.format("%.2f", amount);
        holder.TaxAmount.setText("$" + amt_amend);

        // Runs once for every bound row; commit returns only after the write to the private
        // MyPreflist file finishes.
        SharedPreferences pref = mContext.getSharedPreferences("MyPreflist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat("AmendType1", taxTotal);

        editor.commit();
        holder.VehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the reported index reflects moves or
                // removals since binding.
                int position = holder.getAdapterPosition();
                mOnItemClickListener.click(position, "Edit", holder.VehicleId.getText().toString());

                vehicles = taxableVehicleList.get(position);
            }
        });
        holder.VehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is only allowed while the return has not been transmitted
                if (!commonDataBean.isIsTransmitted()) {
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


    /**
     * Replaces any earlier listener; both click handlers call it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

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


        public MyViewHolder(View view) {
            super(view);
            VehicleId = (MyTextView) view.findViewById(R.id.taxable_vehicle_id);
            VINNo = (MyTextView) view.findViewById(R.id.taxable_card_vin_no);
            priorweight = (MyTextView) view.findViewById(R.id.taxable_card_priorgross_weight);
            GrossWeight = (MyTextView) view.findViewById(R.id.taxable_card_gross_weight);
            Logging = (MyTextView) view.findViewById(R.id.taxable_logging);
            TaxAmount = (MyTextView) view.findViewById(R.id.taxable_card_tax_amount);
            VehicleEdit = (MyTextView) view.findViewById(R.id.taxable_card_edit_return);
            VehicleDelete = (MyTextView) view.findViewById(R.id.taxable_card_del_return);

        }
    }


}
