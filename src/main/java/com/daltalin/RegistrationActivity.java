/*
 * Runs the sign-up screen: it collects account details, checks them on the device, asks a web
 * service whether the user name is free, and then posts the sign-up. Every web call goes through
 * WebApiServiceClientProcess, and each reply comes back to onTaskComplete. onTaskComplete switches
 * on mMode, so mMode must be set just before each execute. The create button runs a chain of
 * calls: validateLogin, then IsUserExist, then the ISEXIST reply, which calls signUp, then the
 * SIGNUP reply, which opens the confirm screen. MSGIDLIST and DESCLIST come from the options reply
 * that onCreate requests, and signUp needs them.
 */
package com.daltalin;

import IxreTo.HowFoundSerBean;

import ServiceBeans.SignupBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyTextView;

import java.util.Calendar;

import me.dkzwm.widget.fet.FormattedEditText;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener,ConnectivityReceiver.ConnectivityReceiverListener,AsyncTaskCompleteListener<String> {

	/**
	 * The positions of this spinner index straight into MSGIDLIST and DESCLIST, which share the
	 * same order.
	 */
	Spinner knownusSpinner;
	MyTextView loginHereBtn,Copy,Term_Use;
	MyButton createAccBtn;
	MyEditText userNmEdt,passwdEdt,cnfrmPasswdEdt,mailEdt,cnfrmMailEdt,fnameEdt,
			lnameEdt,otherEdt;
	FormattedEditText phonenoEdt;
	LinearLayout lLayout;
	MyCheckBox paidPrepareChkbx;
	View othrView;
	HowFoundSerBean howFoundSerBean;
	/**
	 * These are parallel arrays from the options reply: DESCLIST fills the spinner and MSGIDLIST
	 * holds the id sent for the same position. Both stay null until that reply is read.
	 */
	String[] DESCLIST,MSGIDLIST;
	CommonDataBean commonBean;
	boolean doubleBackToExitPressedOnce = false;
	/**
	 * Names the request last sent. onTaskComplete reads every reply under whichever tag was set
	 * last.
	 */
	String Result,mMode="";
	String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
	/**
	 * fromSignup marks that the create button started the availability check. Only then does a
	 * clean ISEXIST reply go on to signUp.
	 */
	boolean isUserNameExist = false,fromSignup=false;
	private Tracker mTracker;

	/**
	 * Shows a green or red banner for the new connection state. Losing the connection also leaves
	 * this screen.
	 */
	private void showSnack(boolean isConnected) {

		if (isConnected) {
			Snackbar.with(this,null)
					.type(Type.SUCCESS)
					.message("Good! Connected to Internet")
					.duration(Duration.SHORT)
					.fillParent(true)
					.textAlign(Align.CENTER)
					.show();
		} else {
			Snackbar.with(this,null)
					.type(Type.ERROR)
					.message("Sorry! Not connected to internet")
					.duration(Duration.SHORT)
					.fillParent(true)
					.textAlign(Align.CENTER)
					.show();
			// Leaving through gotoLogin finishes this activity, so anything typed into the form is
			// dropped.
			gotoLogin();
		}
	}
	
	/**
	 * Pins the orientation the screen has now. Any value other than portrait is locked as
	 * landscape.
	 */
	private void lockScreenOrientation() {
		int currentOrientation = getResources().getConfiguration().orientation;
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

	}

	/**
	 * Gives rotation back to the sensor, with all four orientations allowed.
	 */
	private void unlockScreenOrientation() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	    }


	@Override
	protected void onResume() {
		super.onResume();

		// Sends a screen-view hit on every resume, not only the first.
		mTracker.setScreenName("Register");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		// register connection status listener
		CheckApp.getInstance().setConnectivityListener( this);
	}
	@Override
	protected void onPause() {
		// The listener is cleared before super.onPause, so a connectivity change while paused
		// shows no banner and causes no navigation. onResume registers it again.
		CheckApp.getInstance().setConnectivityListener(null);
		super.onPause();
	}


	/**
	 * Callback will be called when there is change
	 * in network connectivity
	 * */
	@Override
	public void onNetworkConnectionChanged(boolean isConnected) {
		showSnack(isConnected);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The transition is set before the layout is inflated, so the slide plays as this screen
		// enters.
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.activity_registration);
				
		knownusSpinner		=	(Spinner) findViewById(R.id.register_knownus);
		loginHereBtn 	    =	(MyTextView) findViewById(R.id.register_loginhere);
		createAccBtn		=	(MyButton) findViewById(R.id.register_createaccount);
		userNmEdt			=	(MyEditText) findViewById(R.id.register_usernm);
		passwdEdt			=	(MyEditText) findViewById(R.id.register_passwd);
		cnfrmPasswdEdt		=	(MyEditText) findViewById(R.id.register_confirmpass);
		mailEdt				=	(MyEditText) findViewById(R.id.register_mail);
		cnfrmMailEdt		=	(MyEditText) findViewById(R.id.register_confirmmail);
		fnameEdt			=	(MyEditText) findViewById(R.id.register_fname);
		lnameEdt			=	(MyEditText) findViewById(R.id.register_lname);
		phonenoEdt			=	(FormattedEditText) findViewById(R.id.register_phonenumber);
		lLayout 			= 	(LinearLayout) findViewById(R.id.othr_layview);
		othrView 			= 	findViewById(R.id.othr_view);
		otherEdt		 	=   (MyEditText) findViewById(R.id.register_other);
		Copy				= 	(MyTextView) findViewById(R.id.copy_1);
		
		// Google Analytics tracker
		CheckApp application = (CheckApp) getApplication();
		// Cached for onResume, which always runs after onCreate.
		mTracker = application.getDefaultTracker();
		
		final Calendar cal=Calendar.getInstance();
		int year=cal.get(Calendar.YEAR);
		Log.d("Calender Year",String.valueOf(year));
		
		Copy.setText(Html.fromHtml("Copyright © "+year+" <a href='http://www.filingportal.example'>FilingPortal.example</a> | <a href='http://www.vendorco.example'>VendorCo Inc.</a>"));
		// Without LinkMovementMethod the anchors would show as links but would not respond to
		// taps.
		Copy.setMovementMethod(LinkMovementMethod.getInstance());
		((CheckApp) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
				.setCategory("Action")
				.setAction("Share")
				.build());

		Term_Use					=	(MyTextView) findViewById(R.id.term_use);
		Term_Use.setText(Html.fromHtml("<a href='http://www.vendorco.example/termsofuse.html'>Terms of Use</a>"));
		Term_Use.setMovementMethod(LinkMovementMethod.getInstance());
		
		paidPrepareChkbx	=	(MyCheckBox) findViewById(R.id.register_paidpreparer);
		
		
		// Shows or hides the free-text "other" row as the selected reason changes.
		knownusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int position, long arg3) {

                // Index 13 is the one entry that shows both the row and its divider; any other
                // index hides them. validateLogin and signUp test the same index.
                if(position==13){
                    lLayout.setVisibility(View.VISIBLE);
                    othrView.setVisibility(View.VISIBLE);
                }else{
                    lLayout.setVisibility(View.GONE);
                    othrView.setVisibility(View.GONE);
                }

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}});
	       
		loginHereBtn.setOnClickListener(this);
		createAccBtn.setOnClickListener(this);

			try {

				// mMode is set before execute so the reply lands in the HOWFINDUS branch. If this
				// throws, the error is only logged and MSGIDLIST stays null, and the create button
				// then asks again.
				mMode = "HOWFINDUS";
				new WebApiServiceClientProcess(RegistrationActivity.this, this)
						.execute("HOWFINDUS", "GET", getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.HOWFINDUS));
			}

			catch (Exception e){
				Log.d("",""+e);
			}

	}

	/**
	 * The trimmed user name is URL-encoded so spaces or & cannot break the query. For example,
	 * "john doe" is sent as id=john%20doe.
	 */
	public void IsUserExist(){
		mMode ="ISEXIST";
		new WebApiServiceClientProcess(RegistrationActivity.this, this)
				.execute("ISEXIST","GET",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.ISUSEREXIST)
						+"?id="+Uri.encode(userNmEdt.getText().toString().trim()));

	}
		
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The keyboard is hidden first. With no options loaded, the button only reloads them;
		// otherwise a valid form starts the availability check, and the check's reply starts the
		// sign-up.
		case R.id.register_createaccount:
			hideKeyboard();
			if(MSGIDLIST == null) {
				// the options list is missing, so it is loaded again before any signup
				Snackbar.with(this,null)
						.type(Type.ERROR)
						.message("Select any one of the Reasons from How you found us?")
						.duration(Duration.SHORT)
						.show();
				mMode = "HOWFINDUS";
				new WebApiServiceClientProcess(RegistrationActivity.this, this)
						.execute("HOWFINDUS", "GET", getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.HOWFINDUS));
			} else if(validateLogin()) {
				fromSignup = true;
				IsUserExist();
			}
			break;
		case R.id.register_loginhere:
			// Finishing here means Back from the login screen does not return to this form.
			Intent  loginrtn	=	new Intent(RegistrationActivity.this,LoginActivity.class);
			startActivity(loginrtn);
			finish();
			break;
		}		
	}

	/**
	 * Fills a SignupBean from the trimmed fields, then posts the SIGNUP request. Any exception on
	 * the way, such as a non-numeric id or a position outside MSGIDLIST, is printed, and no
	 * request is sent.
	 */
	public void signUp(){

		try{
			SignupBean signupBean			=	new SignupBean();

			signupBean.setPaidPrepare(paidPrepareChkbx.isChecked());
			// The spinner position picks the id. For example, position 3 with MSGIDLIST
			// {"0","5","7","9"} gives 9.
			signupBean.setHearUs(Integer.parseInt(MSGIDLIST[knownusSpinner.getSelectedItemPosition()]));
			signupBean.setUserName(userNmEdt.getText().toString().trim());
			signupBean.setPassword(passwdEdt.getText().toString().trim());
			signupBean.setConfirmPassword(cnfrmPasswdEdt.getText().toString().trim());
			signupBean.setEmail(mailEdt.getText().toString().trim());
			signupBean.setConfirmEmail(cnfrmMailEdt.getText().toString().trim());
			signupBean.setFirstName(fnameEdt.getText().toString().trim());
			signupBean.setLastName(lnameEdt.getText().toString().trim());
			// Only spaces are removed here. For example, "555 123 4567" becomes "5551234567".
			signupBean.setPhonenumber(phonenoEdt.getText().toString().trim().replace(" ",""));

            // The "other" text is sent only for index 13. Otherwise an empty string is sent, so
            // text left in the hidden field is not passed on.
            if(knownusSpinner.getSelectedItemPosition() == 13){
                signupBean.setOtherAwarness(otherEdt.getText().toString().trim());
            }
            else{
                signupBean.setOtherAwarness("");
            }
			
			// The checkbox sets the user type: "M" when ticked, "S" when not.
			if(paidPrepareChkbx.isChecked()){
				signupBean.setUserType("M");
			}
			else{
				signupBean.setUserType("S");
			}

			signupBean.setLoginPgLnk("");


			// mMode is set before execute so the reply is read in the SIGNUP branch.
			mMode ="SIGNUP";
			new WebApiServiceClientProcess(RegistrationActivity.this, this)
					.execute("SIGNUP","POST",getResources().getString(R.string.DOMAIN)+getResources().getString(R.string.SIGNUP));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	
	/**
	 * Checks every field without stopping at the first failure, so each bad field shows its own
	 * error. It returns false if any check fails.
	 */
	public boolean validateLogin(){
        boolean result = true;

        String userName			=	userNmEdt.getText().toString().trim();
		String password			=   passwdEdt.getText().toString().trim();
		String confirmPassword	=	cnfrmPasswdEdt.getText().toString().trim();
		String mailId			=	mailEdt.getText().toString().trim();
		String confirmmailId	=	cnfrmMailEdt.getText().toString().trim();
		String fname			=	fnameEdt.getText().toString().trim();
		String lname			=	lnameEdt.getText().toString().trim();
		String phoneno			=	phonenoEdt.getText().toString().trim().replace("(", "").replace(")", "").replace(" ", "").replace("-", "");
        String other            =   otherEdt.getText().toString().trim();


		try {
			
			// Password comes first, so setting result to true here cannot hide an earlier failure.
			if(password.length() == 0) {
				passwdEdt.setError("You can't leave this empty.");
				result = false;
			} else if (password.length() < 6) {
				passwdEdt.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
				result = false;
			} else {
				result = true;
			}
			
			if(confirmPassword.length() == 0) {
				cnfrmPasswdEdt.setError("You can't leave this empty.");
				result = false;
			} else if(confirmPassword.length() < 6) {
				cnfrmPasswdEdt.setError("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.");
				result = false;
			}

			// A mismatch is reported only while result is still true, that is, when both password
			// lengths passed. This way a short confirm field does not get two errors.
			if(!password.equals(confirmPassword) && result) {
				cnfrmPasswdEdt.setError("Password doesn't Match");
				result = false;
			}
			
			 // A user name needs at least 6 characters and no ".." or "__". For example,
			 // "john..doe" fails and "john.doe" passes. Whether the name is taken is checked
			 // later, by the server.
			 if(userName.length() == 0) {
					userNmEdt.setError("You can't leave this empty.");
					result = false;
				} else if (userName.length() < 6) {
					userNmEdt.setError("Enter a valid User Name.It can accept numbers, alphabets, underscores and dot with at least 6 characters.");
					result = false;
				} else if (userName.contains("..")) {
					userNmEdt.setError("Enter a valid User Name.It can accept numbers, alphabets, underscores and dot with at least 6 characters.");
					result = false;
				} else if (userName.contains("__")) {
					userNmEdt.setError("Enter a valid User Name.It can accept numbers, alphabets, underscores and dot with at least 6 characters.");
					result = false;
				}
			 
			boolean isMatched = false;
				 
			if(mailId.length() == 0) {
				mailEdt.setError("You can't leave this empty.");
				result = false;
			} else if(!mailId.matches(emailPattern)) {
				mailEdt.setError("Enter a valid email. All our communications will be routed to this email and always use your active email that you access frequently.");
				result = false;
			} else {
				isMatched = true;
			}
			
			if(confirmmailId.length() == 0) {
				cnfrmMailEdt.setError("You can't leave this empty.");
				isMatched = false;
				result = false;
			} else if(!confirmmailId.matches(emailPattern)) {
				cnfrmMailEdt.setError("Enter a valid email. All our communications will be routed to this email and always use your active email that you access frequently.");
				isMatched = false;
				result = false;
			}	
			
			if(!mailId.equalsIgnoreCase(confirmmailId) && isMatched) {
				cnfrmMailEdt.setError("E-Mail Id doesn't Match");
				result = false;
			}
					
			 // First and last names each need at least 3 characters after trimming.
			 if(fname.length() == 0) {
					fnameEdt.setError("You can't leave this empty.");
					result = false;
				} else if (fname.length() < 3) {
					fnameEdt.setError("Please Enter a valid First Name.It can accept alphabets and dot with at least 3 characters.");
					result = false;
				}

			 if(lname.length() == 0) {
					lnameEdt.setError("You can't leave this empty.");
					result = false;
				} else if (lname.length() < 3) {
					lnameEdt.setError("Please Enter a valid Last Name.It can accept alphabets and dot with at least 3 characters.");
					result = false;
				}
			 
			 // phoneno has already lost its brackets, spaces and dashes, so "(555) 123-4567"
			 // becomes "5551234567" and passes. The number must be exactly 10 digits, and
			 // "0000000000" is refused.
			 if(phoneno.length()==0) {
				 phonenoEdt.setError("Enter a valid Phone Number.");
				 result = false;
			 }
			 else if(phoneno.length()<10){
                  phonenoEdt.setError("Enter a valid Phone Number.");
				 result = false;
			 }
            else if(phoneno.replaceAll("-","").length()!=10){
                 phonenoEdt.setError("Enter a valid Phone Number.");
				 result = false;
			 }

            else if(phoneno.equalsIgnoreCase("0000000000")) {
                 phonenoEdt.setError("Enter a valid Phone Number.");
                 result = false;
            }

             // Position 0 is refused as no choice. This check runs only once every field has
             // passed, so the banner never appears alongside field errors.
             if(knownusSpinner.getSelectedItemPosition()==0 && result){

                 Snackbar.with(this,null)
						 .type(Type.ERROR)
						 .message("Select any one of the Reasons from How you found us?")
						 .duration(Duration.SHORT)
						 .show();
                 result = false;
             }

            // When index 13 is chosen, the free-text reason may not be empty.
            if(knownusSpinner.getSelectedItemPosition()==13 && result) {

                    if (other.equalsIgnoreCase("")) {
                        otherEdt.setError("You can't leave this empty.");
                        result = false;

                    }
            }


		  } catch(Exception e) {
			// On an exception, the result so far is returned.
			e.printStackTrace();
		}
        return result;
     }
	
	 /**
	  * Checks against the platform's general phone pattern, which accepts more forms than the
	  * 10-digit rule in validateLogin.
	  */
	 public boolean validCellPhone(String number) {

	        return android.util.Patterns.PHONE.matcher(number).matches();

	    }
	 
	 private void hideKeyboard() {
		   try {
			      InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
			      // Uses the focused view's window token. When nothing has focus, the call throws
			      // and the catch below swallows it.
			      inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			   }
			   catch (Exception e) {
			      // no focused view, nothing to hide
			   }
			}

	/**
	 * Shows the generic error dialog. Its OK button only dismisses it, so the user stays on this
	 * screen.
	 */
	public void NetworkDelay(final Context context) {
		new MaterialDialog.Builder(this)
				.title(R.string.error)
				.content(R.string.error_text)
				.positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						dialog.dismiss();
					}
				})
				.show();
	}


	public void gotoLogin(){

		// CLEAR_TOP reuses a login screen already in the back stack and drops any activities above
		// it.
		Intent login = new Intent(RegistrationActivity.this,LoginActivity.class);
		login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(login);
		finish();

	}

	@Override
	public void onBackPressed() {
		// back navigation is disabled on this screen
	}

	@Override
	public void onTaskComplete(String result) {

		// Keeps the raw reply. The branches below look for their markers by substring, except for
		// the two exact matches in SIGNUP.
		Result = result;


		switch (mMode) {

			//load the "how you found us" options
			case "HOWFINDUS":
				// After a connection error MSGIDLIST stays null, so the next create tap asks for
				// the options again.
				if(result.contains("Connection Error")){
					new MaterialDialog.Builder(this)
							.title(R.string.error)
							.content(R.string.error_text)
							.positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									dialog.dismiss();
								}
							})
							.show();

				}else if(result.contains("Connection Error")){
					NetworkDelay(this);

				}else if(result.contains("SessionOut")){
					gotoLogin();

				}
				else{

					// Both arrays come from the same bean, so spinner position i shows DESCLIST[i]
					// and sends MSGIDLIST[i].
					MSGIDLIST		=	HowFoundSerBean.getMSGIDLIST();
					DESCLIST		= 	HowFoundSerBean.getMSGDESCLIST();

					//spinner load in known us
					ArrayAdapter<String>  adapter=new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,DESCLIST);
					knownusSpinner.setAdapter(adapter);

				}

				break;

			//check the user already exist
			case "ISEXIST":

				// A reply that contains "true" anywhere marks the name as taken and stops the
				// sign-up.
				isUserNameExist = false;
				if(result.contains("true")){
					userNmEdt.setError("Username Is Already Exist.");

				}
				else if(result.contains("Connection Error")){
					NetworkDelay(this);
				}

				else if(result.contains("SessionOut")){
					gotoLogin();

				}
				else {
					// The flag is set when the reply matches none of the markers above; it is
					// cleared before each reply is read.
					isUserNameExist = true;
				}

				// Sign-up goes ahead only when the create button started the check and the reply
				// carried none of the markers.
				if(fromSignup && isUserNameExist){
					signUp();
				}

				break;

			//result of the account creation
			case "SIGNUP":

				// Matches the whole reply, ignoring case. The user stays on the form after
				// dismissing the dialog.
				if(result.equalsIgnoreCase("Already Exist")){
					new MaterialDialog.Builder(this)
							.title(R.string.warning)
							.content("Not Yet Register, Kindly Register & Get Login into your Account")
							.positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
							.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									dialog.dismiss();
								}
							})
							.show();
				}
				else if(result.contains("Connection Error")){
					NetworkDelay(this);

				}else if(result.contains("SessionOut")){
					gotoLogin();

				}
				else if(result.equalsIgnoreCase("Successfull SIGNUP")){
					// On success, clears the business selection and stores the user name, then
					// opens the confirm screen and closes this one. A reply that matches no branch
					// changes nothing.
					setBusinessProfile();
					CommonDataBean.setProfileName(userNmEdt.getText().toString().trim());
					Intent reglogin	=	new Intent(RegistrationActivity.this,RegistrationConfirmActivity.class);
					startActivity(reglogin);
					finish();
				}
				break;


		}

	}

    /**
     * Resets the shared business id, name and position to 0 and empty, so the new account starts
     * with no business chosen.
     */
    public void setBusinessProfile(){
                CommonDataBean.setBusinessId(0);
                CommonDataBean.setBusinessProfile("");
                CommonDataBean.setBusinessPosition(0);
    }
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch that goes down outside the focused text field clears focus and hides the
		// keyboard. The event still reaches super, so a tap on a button both hides the keyboard
		// and clicks the button.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if ( v instanceof EditText) {
				Rect outRect = new Rect();
				v.getGlobalVisibleRect(outRect);
				if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
					v.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		}
		return super.dispatchTouchEvent( ev );
	}


}
