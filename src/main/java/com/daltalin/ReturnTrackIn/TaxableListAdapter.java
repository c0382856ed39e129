/*
 * Binds a list of TaxableVehicleList records to taxable_card rows in a RecyclerView. Each row
 * shows the vehicle's id, unit number, VIN, category with weight, the logging and purchase flags
 * as Yes or No, and the tax amount. onCreateViewHolder inflates a card and MyViewHolder caches its
 * text views, then onBindViewHolder fills them from the record at that position and wires the Edit
 * and Delete links. Every tap goes to the single OnItemClickListener with the row position, an
 * action string and the id read back from the row, so setOnItemClickListener must be called before
 * the first tap.
 */
package com.daltalin.ReturnTrackIn;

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

public class TaxableListAdapter extends RecyclerView.Adapter<TaxableListAdapter.MyViewHolder> {

    private Context mContext;
    private List<TaxableVehicleList> taxableVehicleList;
    /**
     * Overwritten on every bind and every tap, so it holds whichever record was touched last
     * rather than one record per row.
     */
    private TaxableVehicleList vehicles;
    /**
     * Created once per adapter; the Delete handler asks it at tap time whether the return has been
     * transmitted.
     */
    private CommonDataBean commonDataBean;
    /**
     * Receives every Edit and Delete tap and stays null until setOnItemClickListener runs; the
     * click handlers call it without a null check.
     */
    OnItemClickListener mOnItemClickListener;


    public TaxableListAdapter(Context mContext, List<TaxableVehicleList> taxableVehicleList) {
        this.mContext = mContext;

        this.taxableVehicleList = taxableVehicleList;
        commonDataBean = new CommonDataBean();


    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView VehicleId;
        public MyTextView UnitNo;
        public MyTextView VINNo;
        public MyTextView GrossWeight;
        public MyTextView Logging;
        public MyTextView Purchase;
        public MyTextView TaxAmount;
        public MyTextView VehicleEdit;
        public MyTextView VehicleDelete;


        public MyViewHolder(View view) {
            super(view);
            VehicleId = (MyTextView) view.findViewById(R.id.taxable_vehicle_id);
            UnitNo = (MyTextView) view.findViewById(R.id.taxable_card_unit_no);
            VINNo = (MyTextView) view.findViewById(R.id.taxable_card_vin_no);
            GrossWeight = (MyTextView) view.findViewById(R.id.taxable_card_gross_weight);
            Logging = (MyTextView) view.findViewById(R.id.taxable_card_logging);
            Purchase = (MyTextView) view.findViewById(R.id.taxable_card_purchase);
            TaxAmount = (MyTextView) view.findViewById(R.id.taxable_card_tax_amount);
            VehicleEdit = (MyTextView) view.findViewById(R.id.taxable_card_edit_return);
            VehicleDelete = (MyTextView) view.findViewById(R.id.taxable_card_del_return);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get the inflater passing parent view context for reference
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taxable_card, parent, false);
        //return the viewholder
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        vehicles = taxableVehicleList.get(position);
        //Get the particular data model from the position
        int vehicleid = vehicles.getVehicleDetailsID();
        String unitno = vehicles.getUnitNumber();
        String vinno = vehicles.getVin();
        String gweight = vehicles.getGrossWeight();
        boolean logging = vehicles.isLoggingVehicle();
        boolean purchase = vehicles.isPurchase();
        double amount = vehicles.getTaxAmount();
        String vtypecategory = vehicles.getCategory();

        // Concatenating with an empty string turns the int id into text, so 42 becomes "42"; the
        // click handlers later read this text back as the id they report.
        holder.VehicleId.setText("" + vehicleid);
        holder.UnitNo.setText(unitno);
        holder.VINNo.setText(vinno);
        // The category goes in parentheses ahead of the weight, so category C and weight 60000
        // give "(C) 60000".
        holder.GrossWeight.setText("(" + vtypecategory + ") " + gweight);
        if (logging == true) {
            holder.Logging.setText("Yes");
        } else {
            holder.Logging.setText("No");
        }
        if (purchase == true) {
            holder.Purchase.setText("Yes");
        } else {
            holder.Purchase.setText("No");
        }
        // Formats to two decimals in the default locale, so 550.5 shows as $550.50; the dollar
        // sign is added by hand.
        String amt = String.format("%.2f", amount);
        holder.TaxAmount.setText("$" + amt);

        holder.VehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken from the holder at tap time, not from the bind parameter,
                // so it follows the row if items moved after binding.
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
                    int position = holder.getPosition();
                    mOnItemClickListener.click(position, "Delete", holder.VehicleId.getText().toString());
                    vehicles = taxableVehicleList.get(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {


        // The constructor stores the caller's list by reference, so the count reflects later
        // changes to that list once the adapter is notified.
        return taxableVehicleList.size();
    }

    public interface OnItemClickListener {

        public void click(int position, String status, String id);
    }

    /**
     * Replaces any earlier listener, because only one listener receives taps.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }


}
