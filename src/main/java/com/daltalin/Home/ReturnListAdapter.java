/*
 * Feeds a RecyclerView with one card per entry of a caller-supplied ReturnList list. For each
 * position, onBindViewHolder reads the paid status, e-file status, filing type, product and
 * amendment type. From those it picks the status label and its color, which action buttons show,
 * and the return type text. Each button's click handler reports the row position, a button key,
 * the card's id text and its type text to the single OnItemClickListener, which must be set
 * through setOnItemClickListener before the user taps anything. The list reference, the
 * last-touched returns entry and commonBean are shared by all rows and all handlers.
 */
package com.daltalin.Home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.ReturnList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReturnListAdapter extends RecyclerView.Adapter<ReturnListAdapter.MyViewHolder>  {

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear in
     * getItemCount and onBindViewHolder once the adapter is notified.
     */
    private List<ReturnList>returnList;
    /**
     * Scratch slot overwritten by every bind and every click, so at any moment it holds whichever
     * entry was touched last, not any particular row.
     */
    private ReturnList returns;
    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; every click handler calls it without a
     * null check.
     */
    OnItemClickListener mOnItemClickListener;
    /**
     * Created per adapter; the Sch-1 and Edit handlers copy the clicked entry's product id and
     * amendment type id into it after notifying the listener.
     */
    CommonDataBean commonBean=new CommonDataBean();

    /**
     * Looks up each child view once, when the card is inflated, so binding a recycled card only
     * has to reset text, colors and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {

        public MyTextView ReturnId,ReturnDate,ReturnType,ReturnPDF,ReturnDelete,ReturnEdit,ReturnStatus,
                ReturnStatusImg,ReturnPaperImg,ReturnClone,ReturnSchPDF,ReturnAlert;
        public View StatusBar,StatusDot;


        public MyViewHolder(View view) {
            super(view);

            // Each cast assumes the id names a MyTextView in layout_card_new, including the fields
            // ending in Img; any other widget type there fails with ClassCastException when the
            // holder is created.
            ReturnId = (MyTextView) view.findViewById(R.id.return_id);
            ReturnStatusImg=(MyTextView) view.findViewById(R.id.return_status);
            ReturnPaperImg=(MyTextView) view.findViewById(R.id.return_paper);
            ReturnDate = (MyTextView) view.findViewById(R.id.return_date);
            ReturnType = (MyTextView) view.findViewById(R.id.return_type);
            ReturnPDF=(MyTextView)view.findViewById(R.id.pdf_return);
            ReturnEdit=(MyTextView)view.findViewById(R.id.edit_return);
            ReturnDelete=(MyTextView) view.findViewById(R.id.del_return);
            ReturnStatus=(MyTextView) view.findViewById(R.id.return_progress);
            ReturnClone=(MyTextView) view.findViewById(R.id.sch_clone);
            ReturnSchPDF=(MyTextView) view.findViewById(R.id.sch_pdf_return);
            ReturnAlert=(MyTextView) view.findViewById(R.id.return_alert);
            // The bar and the dot are cast only to View because the code changes nothing on them
            // but their backgrounds.
            StatusBar=(View) view.findViewById(R.id.bar_return);
            StatusDot=(View) view.findViewById(R.id.return_progress_ind);
        }
    }

    public ReturnListAdapter(Context mContext, List<ReturnList> returnList) {
        this.mContext = mContext;
        this.returnList = returnList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_card_new, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // A holder may be recycled from another row, so any view that the branches below do not
        // set keeps that row's state; for example, a paidStatus other than 0 or 1 changes none of
        // the status views.
        returns=returnList.get(position);

        final int paidStatus=returns.getPaidStatus();
        String updateTimeStamp=returns.getUpdateTimeStamp();
        // The stored timestamp is parsed with a pattern that has a literal T between date and time
        // and no zone. It is then reformatted as a three-letter month, two-digit day and
        // four-digit year, dropping the time. Locale.US keeps the month abbreviations in English
        // whatever the device language.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMM-dd-yyyy", Locale.US);
        Date date = null;
        // If parsing fails, the stack trace is printed and date stays null.
        try {
            date = originalFormat.parse(updateTimeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedUpdateDate = targetFormat.format(date);
        final int ReturnID=returns.getReturnId();
        final int ReturnProductID=returns.getProductId();
        final int ReturnStatusInt=returns.getEfileStatus();
        final int ReturnFilingType=returns.getFilingType();
        final int AmendTypeID=returns.getAmendmentTypeId();

        // All three branches hide both icons, so the filing type does not change them here; it
        // matters only inside the e-file status branches below.
        if (ReturnFilingType==2){
            holder.ReturnStatusImg.setVisibility(View.GONE);
            holder.ReturnPaperImg.setVisibility(View.GONE);
        }
        else if (ReturnFilingType==1){
            holder.ReturnStatusImg.setVisibility(View.GONE);
            holder.ReturnPaperImg.setVisibility(View.GONE);
        }
        else {
            holder.ReturnStatusImg.setVisibility(View.GONE);
            holder.ReturnPaperImg.setVisibility(View.GONE);
        }

        Log.d("ReturnPaidStatus",String.valueOf(paidStatus));
        Log.d("ReturnStatusInt",String.valueOf(ReturnStatusInt));

        // Unpaid returns can be deleted but have no PDF yet, and every extra status button is
        // hidden.
        if (paidStatus==0){

            holder.ReturnPDF.setVisibility(View.GONE);
            holder.ReturnDelete.setVisibility(View.VISIBLE);
            holder.ReturnStatus.setText("In Progress");
            holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
            holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.orange_circle));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorOrange));
            holder.ReturnAlert.setVisibility(View.GONE);
            holder.ReturnClone.setVisibility(View.GONE);
            holder.ReturnSchPDF.setVisibility(View.GONE);
        }

        else if (paidStatus==1){

            // Paid returns swap the delete button for the PDF button; the label then depends on
            // the e-file status code.
            holder.ReturnPDF.setVisibility(View.VISIBLE);
            holder.ReturnDelete.setVisibility(View.GONE);

            // Status 0 splits on filing type: 1 shows Ready To File in black, and 2 shows Not
            // Transmitted in red with the alert button. Any other filing type leaves the label as
            // it was.
            if (ReturnStatusInt==0){
                //ready to file
                if (ReturnFilingType==1){
                    holder.ReturnAlert.setVisibility(View.GONE);
                    holder.ReturnStatus.setText("Ready To File");
                    holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.black_circle));
                    holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    holder.ReturnClone.setVisibility(View.GONE);
                    holder.ReturnSchPDF.setVisibility(View.GONE);
                }
                else if (ReturnFilingType==2){
                    //not transmitted
                    holder.ReturnAlert.setVisibility(View.VISIBLE);
                    holder.ReturnStatus.setText("Not Transmitted");
                    holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.bg_red_chat));
                    holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.red_circle));
                    holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.bg_red_chat));
                    holder.ReturnClone.setVisibility(View.GONE);
                    holder.ReturnSchPDF.setVisibility(View.GONE);
                }
            }
            //transmitted
            else if (ReturnStatusInt==1){

                // Codes 1, 2, 3 and 6 share the green text, dot and bar and differ only in their
                // label.
                holder.ReturnStatus.setText("Transmitted");
                holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.green_border));
                holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.gree_circle));
                holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
                holder.ReturnAlert.setVisibility(View.GONE);
                holder.ReturnClone.setVisibility(View.GONE);
                holder.ReturnSchPDF.setVisibility(View.GONE);
            }
            //approved
            else if(ReturnStatusInt==2){

                holder.ReturnStatus.setText("Approved");
                holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.green_border));
                holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.gree_circle));
                holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
                holder.ReturnAlert.setVisibility(View.GONE);
                holder.ReturnClone.setVisibility(View.GONE);
                holder.ReturnSchPDF.setVisibility(View.GONE);
            }
            //Accepted
            else if (ReturnStatusInt==3){

                holder.ReturnStatus.setText("Accepted");
                holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.green_border));
                holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.gree_circle));
                holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
                holder.ReturnAlert.setVisibility(View.GONE);
                holder.ReturnClone.setVisibility(View.GONE);
                holder.ReturnSchPDF.setVisibility(View.GONE);
            }
            //rejected
            else if (ReturnStatusInt==4){

                // Rejected uses the same red as Not Transmitted. The alert shows only for filing
                // type 2, the same filing type that gets the alert at status 0.
                holder.ReturnStatus.setText("Rejected");
                holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.bg_red_chat));
                holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.red_circle));
                holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.bg_red_chat));
                holder.ReturnClone.setVisibility(View.GONE);
                holder.ReturnSchPDF.setVisibility(View.GONE);
                if (ReturnFilingType==2){
                    holder.ReturnAlert.setVisibility(View.VISIBLE);
                }
                else {
                    holder.ReturnAlert.setVisibility(View.GONE);
                }
            }
            //Schedule 1 ready
            else if (ReturnStatusInt==5){
                // Status 5 is the only case that reveals the clone and schedule PDF buttons. For
                // example, paidStatus 1 with status 5 shows Sch1-Ready in the primary color, with
                // those two buttons and no alert.
                holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.blue_circle));
                holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.ReturnStatus.setText("Sch1-Ready");
                holder.ReturnClone.setVisibility(View.VISIBLE);
                holder.ReturnSchPDF.setVisibility(View.VISIBLE);
                holder.ReturnAlert.setVisibility(View.GONE);
            }

            //Pre-Filed
            else if (ReturnStatusInt==6){

                holder.ReturnStatus.setText("Prefiled");
                holder.ReturnStatus.setTextColor(mContext.getResources().getColor(R.color.green_border));
                holder.StatusDot.setBackground(mContext.getResources().getDrawable(R.drawable.gree_circle));
                holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
                holder.ReturnAlert.setVisibility(View.GONE);
                holder.ReturnClone.setVisibility(View.GONE);
                holder.ReturnSchPDF.setVisibility(View.GONE);
            }

        }

        // Product 5 reads 2290 Tax. Product 6 reads VIN Correction when the amendment type is 3
        // and 2290 Amendment otherwise. Any other product id leaves the type text unchanged.
        if (ReturnProductID==5){

            holder.ReturnType.setText("2290 Tax");
        }
        else if (ReturnProductID==6){

            if (AmendTypeID!=3){
                holder.ReturnType.setText("2290 Amendment");
            }
            else if (AmendTypeID==3){
                holder.ReturnType.setText("VIN Correction");
            }
        }

        // The displayed id carries the "Return ID : " prefix, and the click handlers pass this
        // text, prefix included, as the id argument rather than the raw number.
        holder.ReturnId.setText("Return ID : "+ReturnID);
        holder.ReturnDate.setText(formattedUpdateDate);

        //pdf
        holder.ReturnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position is read from the holder at click time rather than captured at bind
                // time, so it follows the row if items have moved since binding.
                final int position = holder.getPosition();
                // The listener gets the key PDF; the other handlers differ only in their key:
                // SCHPDF, Sch-1, Edit, Delete and Alert.
                mOnItemClickListener.click(position,"PDF",holder.ReturnId.getText().toString(), holder.ReturnType.getText().toString());
                // Runs after the listener returns and only updates the shared returns slot.
                returns=returnList.get(position);
            }
        });

        //sch-pdf
        holder.ReturnSchPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getPosition();
                mOnItemClickListener.click(position,"SCHPDF",holder.ReturnId.getText().toString(),holder.ReturnType.getText().toString());
                returns=returnList.get(position);
            }
        });


        holder.ReturnClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getPosition();
                mOnItemClickListener.click(position,"Sch-1",holder.ReturnId.getText().toString(),holder.ReturnType.getText().toString());
                returns=returnList.get(position);
                // These writes come after the listener call, so the listener runs before
                // commonBean holds this row's product and amendment type.
                commonBean.setProductId(returns.getProductId());
                commonBean.setAmendmentTypeId(returns.getAmendmentTypeId());
            }
        });

        // No code in this adapter sets the edit button's visibility, so it stays as the layout
        // defines it for every status.
        holder.ReturnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getPosition();
                mOnItemClickListener.click(position,"Edit",holder.ReturnId.getText().toString(),holder.ReturnType.getText().toString());
                returns=returnList.get(position);
                commonBean.setProductId(returns.getProductId());
                commonBean.setAmendmentTypeId(returns.getAmendmentTypeId());
            }
        });

        holder.ReturnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getPosition();
                mOnItemClickListener.click(position,"Delete",holder.ReturnId.getText().toString(),holder.ReturnType.getText().toString());
                returns=returnList.get(position);
            }
        });

        holder.ReturnAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getPosition();
                mOnItemClickListener.click(position,"Alert",holder.ReturnId.getText().toString(),holder.ReturnType.getText().toString());
                returns=returnList.get(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size; after changing that list, the caller must notify
        // the adapter so the count and the bound rows stay in step.
        return returnList.size();
    }

    /**
     * button is one of the six keys sent by the handlers above; id and typeOfReturn are the card's
     * displayed texts.
     */
    public interface OnItemClickListener {
        public void click(int position, String button, String id, String typeOfReturn);
    }

    /**
     * Replaces any earlier listener. The handlers read this field at click time, so a listener set
     * after binding still receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

}
