/*
 * Lists existing VIN-correction returns as cards showing the updated time, return period and
 * return id, each with a radio button for choosing one return. The checked card is tracked by
 * lastSelectedPosition, which the holder's checked-change listener sets and every bind reapplies.
 * On the first bind whose return id matches the id stored in CommonDataBean, that card is checked
 * and reported once, guarded by the ExistVin flag. Tapping a radio refreshes all cards and reports
 * the position and return id; both paths call mOnItemClickListener, so it must be set before
 * binding.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.VinCorrectionExist;
import com.daltalin.R;

import customfonts.MyRadioButton;
import customfonts.MyTextView;

import java.util.List;

public class ExistingVinListAdapter extends RecyclerView.Adapter<ExistingVinListAdapter.ListviewHolder> {
    private List<VinCorrectionExist> VinCorrectionExistList;
    private Context mContext;
    OnItemClickListener mOnItemClickListener;
    private VinCorrectionExist VinCorrectionExist;
    private CommonDataBean commonDataBean;
    private String VinID, ReturnID1;
    /**
     * A value of -1 means no card is selected, so no radio is checked when cards are bound.
     */
    private int lastSelectedPosition = -1;
    /**
     * One-shot flag for the preselection; once it is false, later binds skip that block.
     */
    Boolean ExistVin = true;


    public ExistingVinListAdapter(Context mContext, List<VinCorrectionExist> VinCorrectionExistList) {
        this.mContext = mContext;
        this.VinCorrectionExistList = VinCorrectionExistList;
        commonDataBean = new CommonDataBean();

    }

    @Override
    public ExistingVinListAdapter.ListviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_exist_vin, parent, false);

        return new ExistingVinListAdapter.ListviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ListviewHolder holder, int position) {
        VinCorrectionExist = VinCorrectionExistList.get(position);

        String ReportDate = "" + VinCorrectionExist.getUpdatedTime();
        String ReportMonth = "" + VinCorrectionExist.getReturnsPeriod();
        // Captured as final so that the click listener below reports the id of the record this
        // holder was bound with.
        final String ReturnId = "" + VinCorrectionExist.getReturnId();

        try {
            holder.vinReport.setText(ReportDate);
            holder.vinMonth.setText(ReportMonth);
            holder.vinReturn.setText(ReturnId);
        } catch (Exception e) {
            Log.e("EXCEPTION", "Exception : " + e);
        }
        // Holders are recycled, so the checked state is set on every bind; only the card whose
        // position equals lastSelectedPosition ends up checked.
        holder.vinCorrectRadio.setChecked(lastSelectedPosition == position);

        // Preselect the return that was chosen earlier, only once
        if (ExistVin) {
            // When the return is not an existing one and the stored id is 0, there is nothing to
            // preselect and the flag is cleared at once. Otherwise the flag stays set until a card
            // with a matching id is bound. For example, a stored id of 1234 matches only the card
            // whose return id text is "1234".
            if (!CommonDataBean.isIsExistingReturn() && CommonDataBean.getVinReturnId() == 0) {
                ExistVin = false;
            } else {
                VinID = String.valueOf(CommonDataBean.getVinReturnId());
                ReturnID1 = "" + VinCorrectionExist.getReturnId();
                if (VinID.equals(ReturnID1)) {
                    // Checking the radio fires the holder's checked-change listener, which records
                    // this card as lastSelectedPosition.
                    holder.vinCorrectRadio.setChecked(true);
                    int position1 = holder.getPosition();
                    // The preselection is reported as a "ReturnID" action, the same way a tap is
                    // reported.
                    mOnItemClickListener.click(position1, "ReturnID", ReturnId);
                    VinCorrectionExist = VinCorrectionExistList.get(position1);
                    ExistVin = false;
                }
            }
        }
        holder.vinCorrectRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The refresh comes first so that every card is rebound against the
                // lastSelectedPosition set when this radio became checked, which clears the
                // previously checked radio.
                notifyDataSetChanged();

                // The position is read from the holder when the click happens, not taken from the
                // bind, so it reflects where the item is now.
                int position = holder.getPosition();
                mOnItemClickListener.click(position, "ReturnID", ReturnId);
                VinCorrectionExist = VinCorrectionExistList.get(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return VinCorrectionExistList.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void click(int position, String action, String returnId);
    }

    public class ListviewHolder extends RecyclerView.ViewHolder {

        public LinearLayout VinCard;
        public MyTextView vinReport, vinReturn, vinMonth;
        public MyRadioButton vinCorrectRadio;

        public ListviewHolder(View itemView) {
            super(itemView);

            VinCard = itemView.findViewById(R.id.saved_vinCorrection);
            vinReport = itemView.findViewById(R.id.vin_card_report_date);
            vinReturn = itemView.findViewById(R.id.vin_card_return_id);
            vinMonth = itemView.findViewById(R.id.vin_card_first_mnth);
            vinCorrectRadio = itemView.findViewById(R.id.vin_radio);
            // The listener is attached once per holder. A check records the holder's current
            // adapter position as the selection, and both branches set the radio to the state it
            // already has.
            vinCorrectRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        lastSelectedPosition = getAdapterPosition();
                        vinCorrectRadio.setChecked(isChecked);
                    }
                    else{
                        vinCorrectRadio.setChecked(isChecked);
                    }
                }
            });
        }
    }
}
