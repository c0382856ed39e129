/*
 * Shows ForgotUsrnm entries as rows of serial number and username. Each holder looks up its two
 * text views once when forgot_username_list is inflated, and onBindViewHolder copies the item's
 * strings into them. The row count follows the list's current size.
 */
package com.daltalin.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.R;

import java.util.List;

public class ForgotUsrnmAdapter extends RecyclerView.Adapter<ForgotUsrnmAdapter.MyViewHolder> {
    private List<ForgotUsrnm> usrnmList;
    public class MyViewHolder extends  RecyclerView.ViewHolder{
        public TextView sno,usrnm;
        public MyViewHolder(View view){
            super(view);
            sno=view.findViewById(R.id.sno);
            usrnm=view.findViewById(R.id.username);
        }
    }
    public ForgotUsrnmAdapter(List<ForgotUsrnm> usrnmList){
        // The caller's list is kept by reference, so later changes to it show up after a notify
        // call.
        this.usrnmList=usrnmList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forgot_username_list,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ForgotUsrnm fu= usrnmList.get(position);
        holder.sno.setText(fu.getSno());
        holder.usrnm.setText(fu.getUsrnm());
    }

    @Override
    public int getItemCount() {
        return usrnmList.size();
    }
}
