/*
 * Lists sold or traded vehicle credits, one sold_card per SoldVehicleList entry, showing the
 * credit id, unit and VIN numbers, category with gross weight, loss type, prior file and sold
 * dates, and the tax amount. Both dates come in as "yyyy-MM-dd'T'HH:mm:ss" strings and are shown
 * as "MMM-dd-yyyy", and the amount is shown with two decimals after a dollar sign. Edit and delete
 * taps go to the OnItemClickListener with the position, an action tag and the id shown on the
 * card. A delete tap is passed on only while the adapter's CommonDataBean reports isIsTransmitted
 * as false.
 */
package com.daltalin.ReturnTrackIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.SoldVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SoldCreditListAdapter extends RecyclerView.Adapter<SoldCreditListAdapter.MyViewHolder>{

    private Context mContext;
    /**
     * Holds whichever row was bound or clicked last, since binding and both handlers overwrite it;
     * it does not describe a given card.
     */
    private SoldVehicleList vehicles;
    private List<SoldVehicleList> soldVehicleList;
    /**
     * Created once in the constructor, and the delete handler checks its transmitted flag on every
     * tap.
     */
    private CommonDataBean commonDataBean;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView VehicleId, UnitNo, VINNo, GrossWeight, LossType, PriorFileDate, SoldDate,
                TaxAmount, VehicleEdit, VehicleDelete;

        public MyViewHolder(View view) {
            super(view);
            VehicleId = (MyTextView) view.findViewById(R.id.sold_vehicle_id);
            UnitNo = (MyTextView) view.findViewById(R.id.sold_unit_no);
            VINNo = (MyTextView) view.findViewById(R.id.sold_vin_no);
            GrossWeight = (MyTextView) view.findViewById(R.id.sold_gross_weight);
            LossType = (MyTextView) view.findViewById(R.id.sold_type_loss);
            PriorFileDate = (MyTextView) view.findViewById(R.id.prior_date);
            SoldDate = (MyTextView) view.findViewById(R.id.sold_date);
            TaxAmount = (MyTextView) view.findViewById(R.id.sold_tax_amount);
            VehicleEdit = (MyTextView) view.findViewById(R.id.sold_edit_return);
            VehicleDelete = (MyTextView) view.findViewById(R.id.sold_del_return);
        }
    }

    public SoldCreditListAdapter(Context mContext, List<SoldVehicleList> soldVehicleList) {
        this.mContext = mContext;
        this.soldVehicleList = soldVehicleList;
        commonDataBean = new CommonDataBean();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sold_card, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        vehicles = soldVehicleList.get(position);

        int SoldCreditId = vehicles.getSoldCreditId();
        String UnitNo = vehicles.getUnitNumber();
        String VIN_No = vehicles.getVin();
        String GWeight = vehicles.getGrossWeight();
        String LossType = vehicles.getTypeofLoss();
        String PriorFileDate = vehicles.getPriorFileDate();
        String SoldDate = vehicles.getSoldDate();
        double TaxAmount = vehicles.getAmount();
        String Category = vehicles.getCategory();

        // Both start as null and stay null if parsing throws, because the catch only prints the
        // stack trace.
        Date dateFrom = null, dateTo = null;

        // Concatenating with an empty string turns the int id into text, which the handlers later
        // read back as the vehicle id.
        holder.VehicleId.setText("" + SoldCreditId);
        holder.UnitNo.setText(UnitNo);
        holder.VINNo.setText(VIN_No);
        // The category goes in parentheses before the weight, so category "A" with weight "55000"
        // is shown as "(A) 55000".
        holder.GrossWeight.setText("(" + Category + ") " + GWeight);
        holder.LossType.setText(LossType);

        // A new formatter is built on every bind, and because the pattern has no zone field, the
        // string is read in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            dateFrom = simpleDateFormat.parse(PriorFileDate);
            dateTo = simpleDateFormat.parse(SoldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Without an explicit locale, MMM gives the short month name in the device's default
        // language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM-dd-yyyy");
        String mPriorDate = dateFormat.format(dateFrom);
        String mSoldDate = dateFormat.format(dateTo);

        holder.PriorFileDate.setText(mPriorDate);
        holder.SoldDate.setText(mSoldDate);

        // For 1234.5, "%.2f" gives "1234.50" with no grouping separator, shown as "$1234.50"; the
        // decimal mark follows the default locale.
        String formattedTaxAmount = String.format("%.2f", TaxAmount);
        holder.TaxAmount.setText("$"+formattedTaxAmount);

        holder.VehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a recycled holder reports the row it shows now.
                int pos = holder.getPosition();
                mOnItemClickListener.click(pos, "Edit", holder.VehicleId.getText().toString());
                vehicles = soldVehicleList.get(pos);
            }
        });

        holder.VehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the bean reports the return as transmitted, a delete tap does nothing: it
                // makes no listener call and leaves the shared row field as it was.
                if (!commonDataBean.isIsTransmitted()) {
                    int pos = holder.getPosition();
                    mOnItemClickListener.click(pos, "Delete", holder.VehicleId.getText().toString());
                    vehicles = soldVehicleList.get(pos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return soldVehicleList.size();
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * vehicleId carries the sold credit id as the text shown on the card, not as a number.
         */
        void click(int position, String id, String vehicleId);
    }
}
