/*
 * Lists suspended vehicles, one suspended_card per SuspendedVehicleList entry, showing the vehicle
 * details id, unit number and VIN, with Yes or No for the logging and agricultural flags. Edit and
 * delete taps go to the OnItemClickListener with the adapter position, an "Edit" or "Delete" tag
 * and the id text shown on the card. A delete tap is passed on only while the adapter's
 * CommonDataBean has its transmitted flag false. Both handlers call the listener with no check, so
 * it has to be set before any card can be tapped.
 */
package com.daltalin.ReturnTrackIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.SuspendedVehicleList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.util.List;

public class SuspendedListAdapter extends RecyclerView.Adapter<SuspendedListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds whichever row was bound or clicked last, since binding and both handlers overwrite it,
     * so it is shared by all cards.
     */
    private SuspendedVehicleList vehicles;
    private List<SuspendedVehicleList> suspendedVehicleList;
    /**
     * Created once in the constructor, and its transmitted flag is checked on every delete tap.
     */
    private CommonDataBean commonDataBean;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView susVehicleId, susUnitNo, susVINNo, susIsLogging, susIsAgri,
                susVehicleEdit, susVehicleDelete;

        public MyViewHolder(View view) {
            super(view);
            susVehicleId = (MyTextView) view.findViewById(R.id.suspended_vehicle_id);
            susUnitNo = (MyTextView) view.findViewById(R.id.suspended_unit_no);
            susVINNo = (MyTextView) view.findViewById(R.id.suspended_vin_no);
            susIsLogging = (MyTextView) view.findViewById(R.id.suspended_logging);
            susIsAgri = (MyTextView) view.findViewById(R.id.suspended_agricultural_use);
            susVehicleEdit = (MyTextView) view.findViewById(R.id.suspended_edit_return);
            susVehicleDelete = (MyTextView) view.findViewById(R.id.suspended_del_return);
        }
    }

    public SuspendedListAdapter(Context mContext, List<SuspendedVehicleList> suspendedVehicleList) {
        this.mContext = mContext;
        this.suspendedVehicleList = suspendedVehicleList;
        commonDataBean = new CommonDataBean();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suspended_card, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The handlers do not use this row; they fetch the row again using the holder's position
        // at tap time.
        vehicles = suspendedVehicleList.get(position);

        int vehicleDetailsID = vehicles.getVehicleDetailsID();
        String unitNumber = vehicles.getUnitNumber();
        String vin = vehicles.getVin();
        boolean isLoggingVehicle = vehicles.isLoggingVehicle();
        boolean isAgriculturalVehicle = vehicles.isAgriculturalVehicle();
        vehicles.getTaxAmount();

        // The int id becomes text here, and both handlers send this text to the listener as its
        // third argument.
        holder.susVehicleId.setText(""+vehicleDetailsID);
        holder.susUnitNo.setText(unitNumber);
        holder.susVINNo.setText(vin);

        // The logging flag is shown as "Yes" or "No" rather than as true or false, and the
        // agricultural flag below is handled the same way.
        if (isLoggingVehicle) {
            holder.susIsLogging.setText("Yes");
        } else {
            holder.susIsLogging.setText("No");
        }

        if (isAgriculturalVehicle) {
            holder.susIsAgri.setText("Yes");
        } else {
            holder.susIsAgri.setText("No");
        }

        holder.susVehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, so a recycled holder reports the row it shows now,
                // not the row it was first bound to.
                int pos = holder.getPosition();
                mOnItemClickListener.click(pos, "Edit", holder.susVehicleId.getText().toString());
                vehicles = suspendedVehicleList.get(pos);
            }
        });

        holder.susVehicleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the bean reports the return as transmitted, delete taps are ignored: the
                // listener is not called and the shared row field is left as it was.
                if (!commonDataBean.isIsTransmitted()) {
                    int pos = holder.getPosition();
                    mOnItemClickListener.click(pos, "Delete", holder.susVehicleId.getText().toString());
                    vehicles = suspendedVehicleList.get(pos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return suspendedVehicleList.size();
    }

    OnItemClickListener mOnItemClickListener;

    /**
     * Replaces any earlier listener, so only the most recently set one receives card taps.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    /**
     * id is the action tag, and returnId receives the vehicle details id as the text shown on the
     * card.
     */
    public interface OnItemClickListener {
        void click(int position, String id, String returnId);
    }
}
