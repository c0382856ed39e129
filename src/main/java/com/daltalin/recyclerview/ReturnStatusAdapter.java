/*
 * Shows return-status cards with the return id, the last update date, a coloured status label and
 * a coloured side bar. onBindViewHolder derives the label from three record fields: the payment
 * status text, the e-file status code and the filing type. These are tested in a fixed order, and
 * the first branch that matches wins. The update timestamp is reparsed into month-day-year form,
 * and the stored Context is needed to resolve the colours.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.ReturnStatusList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReturnStatusAdapter extends RecyclerView.Adapter<ReturnStatusAdapter.MyViewHolder> {
    private List<ReturnStatusList> returnStatusLists;
    private Context mContext;

    private ReturnStatusList statusList;
    private CommonDataBean commonDataBean;

    public ReturnStatusAdapter(Context mContext, List<ReturnStatusList> returnStatusLists) {
        this.mContext = mContext;
        this.returnStatusLists = returnStatusLists;
        commonDataBean = new CommonDataBean();
    }

    @Override
    public ReturnStatusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_card, parent, false);

        return new ReturnStatusAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReturnStatusAdapter.MyViewHolder holder, int position) {
        // This shared field is overwritten on every bind, so it holds only the record bound last.
        statusList = returnStatusLists.get(position);

        final int ReturnId = statusList.getReturnId();
        final String ReturnDate1 = statusList.getUpdateTimeStamp();
        int filingType = statusList.getFilingType();
        int Status = statusList.getEfileStatus();
        String PaidStatus = statusList.getPaymentStatus();

        // The input pattern needs a literal T between date and time; the output uses the
        // abbreviated month in the default locale, the day and the four-digit year. If parsing
        // fails, date stays null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM-dd-yyyy");

        Date date = null;
        try {
            date = inputFormat.parse(ReturnDate1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String ReturnDate = outputFormat.format(date);


        // The int id is turned into text before it is shown.
        holder.ReturnId.setText(String.valueOf(ReturnId));
        holder.ReturnDate.setText(ReturnDate);

        // A status of "Paid" (in any letter case) with filing type 1 means Ready to File whatever
        // the status code. PaidStatus must be non-null for equalsIgnoreCase to be called.
        if (PaidStatus.equalsIgnoreCase("Paid") && filingType == 1) {
            holder.Status.setText("Ready to File");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.green_border));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
        } else if (PaidStatus.equalsIgnoreCase("NotPaid") && Status == 0) {
            holder.Status.setText("Open");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if (PaidStatus.equalsIgnoreCase("Paid") && Status == 0 && filingType == 2) {
            holder.Status.setText("Not Transmitted");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.colorWarning));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorWarning));
        } else if (PaidStatus.equalsIgnoreCase("Paid") && Status == 1 && filingType == 2) {
            holder.Status.setText("Transmitted");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.colorInfo));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorInfo));
        } else if (Status == 3 && filingType == 2) {
            holder.Status.setText("Accepted");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.green_border));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
        } else if (Status == 4 && filingType == 2) {
            holder.Status.setText("Rejected");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.colorprimary));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorprimary));
        } else if (Status == 5 && filingType == 2) {
            holder.Status.setText("Sch1 Ready");
            holder.Status.setTextColor(mContext.getResources().getColor(R.color.green_border));
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.green_border));
        } else {
            holder.Status.setText("");
            holder.StatusBar.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }


    }

    @Override
    public int getItemCount() {
        return returnStatusLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView Cricle;
        public MyTextView Percentage;
        public MyTextView ReturnId, ReturnDate, Status;
        public View StatusBar;

        public MyViewHolder(View view) {
            super(view);

            ReturnId = view.findViewById(R.id.notify_card_return_id);
            ReturnDate = view.findViewById(R.id.notify_card_date);
            Status = view.findViewById(R.id.notify_card_status);
            StatusBar = view.findViewById(R.id.side_bar);
        }
    }
}
