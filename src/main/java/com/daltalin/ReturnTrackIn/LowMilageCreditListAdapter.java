/*
 * Shows low-mileage credit vehicle records as cards in a RecyclerView. Binding reads each record
 * from the list and writes its unit number, VIN, category with gross weight, reformatted prior
 * file date and two-decimal amount into the card's views. Edit and Delete taps pass the row
 * position, an action label and the id text shown on the card to the listener from
 * setOnItemClickListener, which must be set before any tap. Delete taps are ignored while
 * CommonDataBean.isIsTransmitted() returns true.
 */
package com.daltalin.ReturnTrackIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.LowMilageVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LowMilageCreditListAdapter  extends RecyclerView.Adapter<LowMilageCreditListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Scratch reference shared by every binding and click handler; it holds whichever record was
     * last bound or tapped.
     */
    private LowMilageVehicleList vehicles;
    private List<LowMilageVehicleList> lowMilageVehicleLists;
    private CommonDataBean commonDataBean;

    public LowMilageCreditListAdapter(Context mContext, List<LowMilageVehicleList> LowMVD) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so changes to it show up here once the adapter
        // is notified.
        this.lowMilageVehicleLists = LowMVD;
        commonDataBean = new CommonDataBean();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.low_milage_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        vehicles = lowMilageVehicleLists.get(position);
        int vehicle_id = vehicles.getLowMileageCreditID();
        String unit_no = vehicles.getUnitNumber();
        String vin_no = vehicles.getVin();
        String category = vehicles.getCategory();
        String gross_weight = vehicles.getGrossWeight();
        String date = vehicles.getPriorFileDate();
        double tax_amount = vehicles.getAmount();
        // Concatenating with an empty string turns the numeric id into text. The edit and delete
        // handlers later read it back from this view.
        holder.VehicleId.setText("" + vehicle_id);
        holder.UnitNo.setText(unit_no);
        holder.VINNo.setText(vin_no);
        // For example, category "A" with weight "55,000" is shown as "(A) 55,000".
        holder.GrossWeight.setText("(" + category + ") " + gross_weight);
        // Expects a timestamp with a 'T' between date and time and no zone. On success it is shown
        // as a three-letter month, day and four-digit year joined by hyphens.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date1=null;
        try
        {
            date1 = formatter.parse(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM-dd-yyyy");
        // Fall back to the raw value when the date could not be parsed
        String finalDate = date1 != null ? sdf.format(date1) : date;
        holder.PriorDate.setText(finalDate);
        // For example, 12.5 is shown as "$12.50".
        String newtax = String.format("%.2f", tax_amount);
        holder.TaxAmount.setText("$" + newtax);

        holder.VehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time rather than the position captured at
                // binding, so it reflects later moves.
                int pos = holder.getPosition();
                mOnItemClickListener.click(pos, "Edit", holder.VehicleId.getText().toString());
                vehicles = lowMilageVehicleLists.get(pos);
            }
        });
        holder.VehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the return is marked transmitted, a delete tap does nothing.
                if (!CommonDataBean.isIsTransmitted()) {
                    int pos = holder.getPosition();
                    mOnItemClickListener.click(pos, "Delete", holder.VehicleId.getText().toString());
                    vehicles = lowMilageVehicleLists.get(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lowMilageVehicleLists.size();
    }

    /**
     * Looks up the card's views once per inflated card, so binding can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyTextView UnitNo, VINNo, PriorDate, TaxAmount, GrossWeight, VehicleId;
        public MyTextView VehicleEdit, VehicleDelete;

        public MyViewHolder(View view) {
            super(view);
            VehicleId = view.findViewById(R.id.low_vehicle_id);
            UnitNo = view.findViewById(R.id.low_card_unit_no);
            VINNo = view.findViewById(R.id.low_card_vin_no);
            GrossWeight = view.findViewById(R.id.low_card_gross_weight);
            PriorDate = view.findViewById(R.id.low_card_date);
            TaxAmount = view.findViewById(R.id.low_card_tax_amount);
            VehicleEdit = view.findViewById(R.id.low_card_edit_return);
            VehicleDelete = view.findViewById(R.id.low_card_del_return);
        }
    }

    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * The edit argument carries the action label, "Edit" or "Delete". The id argument is the
         * credit id as text.
         */
        void click(int position, String edit, String id);
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
