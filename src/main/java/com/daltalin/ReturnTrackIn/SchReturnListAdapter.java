/*
 * Shows schedule returns in a RecyclerView, one schreturn_card per SchReturnList entry, with the
 * return id and tax period filled in. A tap on a card's PDF or clone label goes to the
 * OnItemClickListener given to setOnItemClickListener. The call carries the adapter position, an
 * action tag and the return id read back from the card's text. Both click handlers call the
 * listener with no check, so it has to be set before cards can be tapped. The clone handler also
 * copies the row's product and amendment type ids into the adapter's CommonDataBean.
 */
package com.daltalin.ReturnTrackIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.SchReturnList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.util.List;

public class SchReturnListAdapter extends RecyclerView.Adapter<SchReturnListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds whichever row was bound or clicked last, because binding and both click handlers
     * overwrite it, so it does not belong to any one card.
     */
    private SchReturnList schReturnList;
    private List<SchReturnList> schReturnLists;
    /**
     * One bean per adapter, and only the clone handler writes to it.
     */
    CommonDataBean commonBean = new CommonDataBean();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView ReturnId;
        public MyTextView SchRetuenId;
        public MyTextView SchTaxPeriod;
        public MyTextView ReturnClone;
        public MyTextView ReturnSchPDF;

        public MyViewHolder(View view) {
            super(view);
            ReturnId = (MyTextView) view.findViewById(R.id.return_id);
            SchRetuenId = (MyTextView) view.findViewById(R.id.sch_returnid);
            SchTaxPeriod = (MyTextView) view.findViewById(R.id.sch_taxperiod);
            ReturnClone = (MyTextView) view.findViewById(R.id.sch_clone);
            ReturnSchPDF = (MyTextView) view.findViewById(R.id.sch_pdf_return);
        }
    }

    public SchReturnListAdapter(Context mContext, List<SchReturnList> schReturnLists) {
        this.mContext = mContext;
        this.schReturnLists = schReturnLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schreturn_card, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The click handlers below do not use this value; they look the row up again by the
        // holder's position at click time, because a recycled holder may by then show another row.
        schReturnList = schReturnLists.get(position);

        // The id is turned into text here, and the click handlers send that displayed text back as
        // the return id.
        String SchRetId = String.valueOf(schReturnList.getReturnId());
        String SchTaxPeriod = schReturnList.getTaxPeriod();

        holder.SchRetuenId.setText(SchRetId);
        holder.SchTaxPeriod.setText(SchTaxPeriod);

        holder.ReturnSchPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not bind time, so the index and the id text stay matched
                // after the holder is reused.
                int pos = holder.getPosition();
                // The "SCHPDF" tag, like "Sch-1" below, lets one listener tell a PDF tap from a
                // clone tap.
                mOnItemClickListener.click(pos, "SCHPDF", holder.SchRetuenId.getText().toString());
                schReturnList = schReturnLists.get(pos);
            }
        });

        holder.ReturnClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getPosition();
                mOnItemClickListener.click(pos, "Sch-1", holder.SchRetuenId.getText().toString());
                schReturnList = schReturnLists.get(pos);
                // These two ids are written after the listener call returns, so the listener runs
                // before the bean holds the clicked row's values.
                commonBean.setProductId(schReturnList.getProductId());
                commonBean.setAmendmentTypeId(schReturnList.getAmendmentTypeId());
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor on each call, so it reflects later
        // changes to that list once the adapter is notified.
        return schReturnLists.size();
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * position is the adapter position, id is the action tag, and returnId is the text shown in
     * the card's return id view.
     */
    public interface OnItemClickListener {
        void click(int position, String id, String returnId);
    }
}
