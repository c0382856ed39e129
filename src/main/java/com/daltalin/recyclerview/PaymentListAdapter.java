/*
 * Shows payment records as cards with the amount, date, return id, month, business name and auth
 * code, plus a print control on each card. onBindViewHolder converts the record's raw strings: the
 * amount is parsed to a double and shown with two decimals after a dollar sign, and the timestamp
 * is reparsed into a short month-day-year form. Tapping the print control reports the card's
 * position, the action "Edit" and the card's return id through the listener stored by
 * setOnItemClickListener.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.PaymentList;
import com.daltalin.R;

import customfonts.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.MyViewHolder> {
    private List<PaymentList> paymentList;
    private Context mContext;
    OnItemClickListener mOnItemClickListener;
    private PaymentList paymentReceipt;
    private CommonDataBean commonDataBean;

    public PaymentListAdapter(Context mContext, List<PaymentList> paymentList) {
        this.mContext = mContext;
        this.paymentList = paymentList;
        commonDataBean = new CommonDataBean();

    }

    @Override
    public PaymentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_card, parent, false);

        return new PaymentListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // This shared field is overwritten on each bind, so it holds only the record bound last.
        paymentReceipt = paymentList.get(position);

        // The amount string must be a decimal number, because Double.parseDouble throws
        // NumberFormatException otherwise.
        double PaymentAmount = Double.parseDouble(paymentReceipt.getAmount());
        String ReturnId = paymentReceipt.getReturnId();
        String BussinessName = paymentReceipt.getBussinessName();
        String FirstMonth = paymentReceipt.getReturnMonth();
        String PaymentDate = paymentReceipt.getDate();
        String AuthCode = paymentReceipt.getAuthCode();

        // The input pattern expects a literal T between the date and the time. The output pattern
        // uses the abbreviated month name in the default locale, then the day and the four-digit
        // year.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM-dd-yyyy");


        Date date = null;
        try {
            // If parsing fails, the stack trace is printed and date stays null.
            date = inputFormat.parse(PaymentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PaymentDate = outputFormat.format(date);

        holder.PaymentDate.setText(PaymentDate);

        // For example, an amount of "12.5" parses to 12.5 and is shown as "$ 12.50". The format
        // follows the default locale, so the decimal separator may differ.
        String formatAmountType = String.format("%.2f", PaymentAmount);
        holder.PaymentAmount.setText("$ " + formatAmountType);
        holder.ReturnId.setText(ReturnId);
        holder.FirstMonth.setText(FirstMonth);
        holder.BusinessName.setText(BussinessName);
        holder.AuthCode.setText(AuthCode);

        holder.PaymentPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getPosition();
                // The return id is read back from this card's text view, so it is always the one
                // bound to this holder.
                mOnItemClickListener.click(position, "Edit", holder.ReturnId.getText().toString());
            }
        });
    }

    public interface OnItemClickListener {
        void click(int position, String action, String ReturnID);
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView ReturnId, PaymentDate, FirstMonth, BusinessName, PaymentAmount, PaymentPrint,AuthCode;

        public MyViewHolder(View itemView) {
            super(itemView);

            PaymentDate = itemView.findViewById(R.id.payment_date);
            FirstMonth = itemView.findViewById(R.id.payment_first_mnth);
            ReturnId = itemView.findViewById(R.id.payment_return_id);
            BusinessName = itemView.findViewById(R.id.payment_bus_name);
            AuthCode = itemView.findViewById(R.id.payment_auth_code);
            PaymentAmount = itemView.findViewById(R.id.payment_amount);
            PaymentPrint = itemView.findViewById(R.id.payment_print);
        }
    }
}
