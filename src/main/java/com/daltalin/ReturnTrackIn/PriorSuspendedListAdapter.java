/*
 * Shows prior-year suspended vehicles as RecyclerView cards and passes edit and delete taps back
 * to a caller-supplied listener. Each bind copies one list item's fields into the card's text
 * views, turning boolean flags into "Yes" or "No". When the vehicle is sold, its sold date is
 * reformatted from day-first to month-first. The `vehicles` field is shared by binding and by the
 * click handlers. `setOnItemClickListener` must be called before any card is tapped, because both
 * handlers call the listener without a null check.
 */
package com.daltalin.ReturnTrackIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.PriorYearVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PriorSuspendedListAdapter extends RecyclerView.Adapter<PriorSuspendedListAdapter.MyViewHolder> {

    private Context mContext;
    private List<PriorYearVehicleList> priorYearVehicleList;
    /**
     * Reassigned on every bind and in both click handlers, so it holds the most recently bound or
     * clicked item rather than any fixed row.
     */
    private PriorYearVehicleList vehicles;
    PriorSuspendedListAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * A fresh instance per adapter; only the delete handler reads it, through `isIsTransmitted`.
     */
    private CommonDataBean commonDataBean;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView susVehicleId, susUnitNo, susVINNo, susIsExceeded,
                susIsSold, susSoldTo, susSoldDate, susVehicleEdit, susVehicleDelete;

        public MyViewHolder(View view) {
            super(view);
            susVehicleId = (MyTextView) view.findViewById(R.id.prior_suspended_vehicle_id);
            susUnitNo = (MyTextView) view.findViewById(R.id.prior_suspended_unit_no);
            susVINNo = (MyTextView) view.findViewById(R.id.prior_suspended_vin_no);
            susIsExceeded = (MyTextView) view.findViewById(R.id.prior_suspended_logging);
            susIsSold = (MyTextView) view.findViewById(R.id.prior_suspended_agricultural_use);
            susSoldTo = (MyTextView) view.findViewById(R.id.prior_suspended_sold_to);
            susSoldDate = (MyTextView) view.findViewById(R.id.prior_suspended_sold_date);
            susVehicleEdit = (MyTextView) view.findViewById(R.id.prior_suspended_edit_return);
            susVehicleDelete = (MyTextView) view.findViewById(R.id.prior_suspended_del_return);
        }
    }

    public PriorSuspendedListAdapter(Context mContext, List<PriorYearVehicleList> priorYearVehicleList) {
        this.mContext = mContext;
        this.priorYearVehicleList = priorYearVehicleList;
        // The caller's list is kept by reference, so `getItemCount` and each bind read whatever
        // that list holds at the time.
        commonDataBean = new CommonDataBean();
    }

    @Override
    public PriorSuspendedListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because RecyclerView attaches the card to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prior_suspended_card, parent, false);
        return new PriorSuspendedListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PriorSuspendedListAdapter.MyViewHolder holder, final int position) {

        vehicles = priorYearVehicleList.get(position);
        // The int id is shown as text at the next step, and the click handlers later read that
        // text back as the id they pass to the listener.
        int vid = vehicles.getSuspendedVehicleInfoId();
        String pyUnitNO = vehicles.getUnitNumber();
        String pyVINNO = vehicles.getVin();
        boolean pyIsExceeded = vehicles.isExceeded();
        boolean pyIsSold = vehicles.isSold();
        String pyAgriculturalUse = vehicles.getSoldTo();
        String pySuspendedInfodt = vehicles.getDateSold();
        vehicles.getTaxAmount();

        holder.susVehicleId.setText(vid + "");
        holder.susUnitNo.setText(pyUnitNO);
        holder.susVINNo.setText(pyVINNO);

        // Both branches show the raw date string; the sold branch below may overwrite it with a
        // reformatted one.
        if (pyIsExceeded == true){
            holder.susIsExceeded.setText("Yes");
            holder.susSoldDate.setText(pySuspendedInfodt);
        }else {
            holder.susIsExceeded.setText("No");
            holder.susSoldDate.setText(pySuspendedInfodt);
        }
        if (pyIsSold == true){
            holder.susIsSold.setText("Yes");

            // Sold date arrives as dd-MMM-yyyy and is shown as MMM-dd-yyyy
            String sourceDate = pySuspendedInfodt;
            // `Locale.ENGLISH` keeps month abbreviations parseable on any device locale. For
            // example, "05-Mar-2021" becomes "Mar-05-2021".
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            Date dateTime = null;
            try {
                dateTime = sdf.parse(sourceDate);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing failed, `dateTime` is still null, so the unconverted string is shown.
            String ChangeDate = dateTime != null ? new SimpleDateFormat("MMM-dd-yyyy", Locale.ENGLISH).format(dateTime) : sourceDate;
            holder.susSoldDate.setText(ChangeDate);
        }else {
            holder.susIsSold.setText("No");
            holder.susSoldDate.setText(pySuspendedInfodt);
        }
        holder.susSoldTo.setText(pyAgriculturalUse);

        holder.susVehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than taken from the bind-time
                // `position` parameter, so it reflects where the card sits now.
                final int pos = holder.getPosition();
                // The listener receives the action name "Edit" and the id text set on the card
                // during binding.
                mOnItemClickListener.click(pos,"Edit",holder.susVehicleId.getText().toString());
                vehicles = priorYearVehicleList.get(pos);
            }
        });

        holder.susVehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete is forwarded only while `isIsTransmitted` is false; otherwise the tap
                // does nothing.
                if(!commonDataBean.isIsTransmitted()) {
                    final int pos = holder.getPosition();
                    mOnItemClickListener.click(pos, "Delete", holder.susVehicleId.getText().toString());
                    vehicles = priorYearVehicleList.get(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero cards.
        return priorYearVehicleList.size();
    }
    public void setOnItemClickListener(PriorSuspendedListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        /**
         * `view` carries the action name, either "Edit" or "Delete"; `id` is the vehicle id as
         * displayed.
         */
        void click(int pos, String view, String id);
    }
}
