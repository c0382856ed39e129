/*
 * Lists saved cards in a RecyclerView with at most one radio checked, and reports to the host
 * screen through local broadcasts. The tapped card's details go out as "custom-values", typed CVV
 * text as "custom-cvv", and a new selection as "custom-message". Each holder also listens on
 * "custom-message", so an outside broadcast carrying manualCard true clears the selection. The
 * shared lastSelectedPosition decides on every bind which radio is checked. The receivers
 * collected per holder are unregistered on detach, and delete taps go to the listener given to
 * setOnItemClickListener.
 */
package com.daltalin.ReturnTrackIn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.SavedCardList;
import com.daltalin.R;

import customfonts.MyEditText;
import customfonts.MyRadioButton;
import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ListviewHolder> {
    private List<SavedCardList> savedCardListList;
    OnItemClickListener mOnItemClickListener;// listener for recycle view list click
    private Context mContext;
    /**
     * Adapter position of the checked card, or -1 when none is checked. The radio listener and the
     * manual-card receiver write it, and every bind reads it.
     */
    private int lastSelectedPosition = -1;
    // The holders' receivers, unregistered when the list lets go of this adapter.
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Shared by all rows, so it holds whichever row was bound or tapped for delete most recently.
     */
    private SavedCardList savedCardList;
    /**
     * Latest CVV text typed in any row.
     */
    String cardCVV;
    private CommonDataBean commonDataBean;

    // constructors
    public CardListAdapter(Context mContext, List<SavedCardList> savedCardListList) {
        this.mContext = mContext;
        this.savedCardListList = savedCardListList;
        commonDataBean = new CommonDataBean();
    }// end of constructor


 /*****************************************************
     This is for view
     *****************************************************/

    @Override
    public ListviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_credit_card, parent, false);

        return new ListviewHolder(view); // activates receiver
    }// end of onCreateView holder

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Each holder created registered one receiver, so all of them are removed here. Clearing
        // the list keeps a later detach from unregistering them twice.
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        }
        receivers.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

 /*****************************************************
     This is for adapter and this a separate class and methods for xml and add it here
     *****************************************************/

    public class ListviewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayout, SavedCard;
        public MyTextView cardNo, cardExpiry, cardName, cardType, cardDelete;
        public MyRadioButton cardRadio;
        String CardCVV;
        public MyEditText card_cvv_edt;
        // constructors for list view
        public ListviewHolder(View view) {

            super(view);

            // Field initialisers run right after super(view), so mMessageReceiver already exists
            // here. It stays registered until the adapter is detached.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                    new IntentFilter("custom-message"));
            receivers.add(mMessageReceiver);

            // Getting resoucre from XML by id

            mLayout = (LinearLayout) view.findViewById(R.id.card_cvv_layout);
            SavedCard = (LinearLayout) view.findViewById(R.id.saved_card);
            cardNo = (MyTextView) view.findViewById(R.id.card_no);
            cardName = (MyTextView) view.findViewById(R.id.card_name);
            cardExpiry = (MyTextView) view.findViewById(R.id.card_expiry_date);
            cardType = (MyTextView) view.findViewById(R.id.card_type);
            cardRadio = (MyRadioButton) view.findViewById(R.id.card_radio);
            card_cvv_edt = (MyEditText) view.findViewById(R.id.card_cvv_edt);
            cardDelete = (MyTextView) view.findViewById(R.id.card_del);



            // radio button select
            this.cardRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // check radio is selected or not
                    if (isChecked) {
                        // CompoundButton toggles the check before it runs the click listener, so
                        // this value is already set when onClick calls notifyDataSetChanged.
                        lastSelectedPosition = ListviewHolder.this.getAdapterPosition();
                        mLayout.setVisibility(View.VISIBLE);
                        // The button is already in this state, so this does not fire the listener
                        // again.
                        cardRadio.setChecked(isChecked);
                        Boolean checked = cardRadio.isChecked();
                        // Carries only CardRadio, not manualCard, so the holders' own receivers on
                        // this action leave their rows alone.
                        Intent intent = new Intent("custom-message");
                        //put extra for radio checked or not
                        intent.putExtra("CardRadio", checked);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else {
                        mLayout.setVisibility(View.GONE);
                        cardRadio.setChecked(isChecked);
                    }
                }
            }); // end of radio button listener
        } // End of constructor

        // clears the selection when a manual card is chosen
        public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to false when the extra is missing, as in the adapter's own CardRadio
                // broadcast.
                Boolean manualCard = intent.getBooleanExtra("manualCard", false);
                if (manualCard == true) {
                    // Clears the shared selection so the next bind checks no row. Every holder's
                    // receiver hides its own CVV layout.
                    lastSelectedPosition = -1;
                    cardRadio.setChecked(false);
                    mLayout.setVisibility(View.GONE);
                }
            }
        }; // end for broadcast receiver
    }// end of listview holder class

    /****************************************************
     This is for cardRadiolist Binder
     ****************************************************/
    @Override
    public void onBindViewHolder(final ListviewHolder holder, final int position) {

        // Overwrites the shared field on every bind.
        savedCardList = savedCardListList.get(position);

        // Concatenating with an empty string turns each value into text, and a null reference
        // would become "null".
        final String cardName = savedCardList.getCreditCardHolderName() + "";
        final String cardMonth = savedCardList.getMonth() + "";
        final String cardYear = savedCardList.getYear() + "";
        final String cardNumber = savedCardList.getCreditCardNo() + "";
        final int cardType = savedCardList.getCreditCardType();
        final String userID = String.valueOf(savedCardList.getUserId());

        try {

            int cardNumberlength = cardNumber.length();
            // Masks all but the last four characters: 1234567812345678 becomes
            // XXXX-XXXX-XXXX-5678. A number shorter than four characters makes substring throw,
            // and the catch below logs it and skips the rest of this block.
            holder.cardNo.setText("XXXX-XXXX-XXXX-" + cardNumber.substring(cardNumberlength - 4));
            holder.cardName.setText(cardName);
            // Emptied so a recycled holder shows no CVV from the card it held before.
            holder.card_cvv_edt.getText().clear();
            holder.card_cvv_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Each keystroke broadcasts the whole field text, so the receiver always
                        // has the current value, including an empty string after clearing.
                        cardCVV = s.toString();
                        Intent intent = new Intent("custom-cvv");
                        intent.putExtra("cardCvv", cardCVV);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } catch (Exception e) {
                        Log.e("CardCVV", "" + e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            holder.cardExpiry.setText("Expires " + cardMonth + "/" + cardYear);

            // Codes 1 to 4 each pick one card drawable. Any other code leaves the background as an
            // earlier bind set it.
            if (cardType == 1) {
                holder.cardType.setBackgroundResource(R.drawable.ic_card_visa);
            } else if (cardType == 2) {
                holder.cardType.setBackgroundResource(R.drawable.ic_card_master);
            } else if (cardType == 3) {
                holder.cardType.setBackgroundResource(R.drawable.ic_card_american_express);
            } else if (cardType == 4) {
                holder.cardType.setBackgroundResource(R.drawable.ic_card_discover);
            }
        } catch (Exception e) {
            Log.e("EXCEPTION", "Exception : " + e);
        }

        // condition and for set default for saved card
        holder.cardRadio.setChecked(lastSelectedPosition == position);
        holder.cardRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebinds every row so the radio checked before is cleared, using the
                // lastSelectedPosition the check listener has already updated.
                notifyDataSetChanged();

                //broadcast for card detail's
                Intent intent = new Intent("custom-values");
                intent.putExtra("cardName", cardName);
                intent.putExtra("cardMonth", cardMonth);
                intent.putExtra("cardYear", cardYear);
                intent.putExtra("cardNumber", cardNumber);
                intent.putExtra("cardType", cardType);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        });// end for select saved card

        // cardDelete from adapter

        holder.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position, since the bound position can be out of date
                // after items move. The listener must already be set through
                // setOnItemClickListener.
                int position = holder.getPosition();
                // Passes the "Delete" tag with the card number and user id. Removing the item is
                // up to the listener.
                mOnItemClickListener.click(position, "Delete", cardNumber, userID);
                savedCardList = savedCardListList.get(position);

            }
        });
        // end for cardDelete item adapter
    }// end of onBindHolder for adapter loop

    /****************************************************
     This is for recycleview  size
     ****************************************************/

    @Override
    public int getItemCount() {
        // The list given to the constructor is kept as is, so later changes to it show only after
        // a notify call.
        return savedCardListList.size();
    }// end of item count

 /*****************************************************
     This method for single click listener for recycle view
     *****************************************************/

    public interface OnItemClickListener // this an interface inside the class , use for on click recycle view
    {
        /**
         * Receives the row position, an action tag ("Delete" from this adapter), the card number
         * and the user id, in that order.
         */
        void click(int position, String confDel, String del, String userId);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener)// this for setting on click listener
    {
        this.mOnItemClickListener = mItemClickListener;
    }

}// end of adapter class
