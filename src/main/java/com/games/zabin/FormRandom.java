/*
 * Runs a screen that builds random comma-joined pattern strings and submits one of them by the
 * chosen payment option. onCreate reads the saved login records from the data file, base64-decodes
 * the user id and key, and opens the login screen when none are found. It also sets up the price
 * and count spinners and the start button. generateForms fills the shared list slots with patterns
 * and stores the joined string in forms. sendSelectedForm sends one stored form through one of
 * three request paths. Each path starts an async task, shows a progress dialog and schedules a
 * one-second poll task that receives the dialog and timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class FormRandom extends BasicActivity {

	/**
	 * Static, so it is shared by every instance. onCreate clears it before reloading, and only
	 * indices 0 and 1 are read.
	 */
	public static final ArrayList savedRecords = new ArrayList();
	public static String lastResult="";
String userKey;

	String selectedCombo;
JSONArray priceArray1=null;

	ArrayList forms = new ArrayList();
	JSONArray priceArray2=null;
String userId;
TextView question;
	TextView question2;

	/**
	 * generateForms compares priceRange to "1000"; any other value takes its second set of rules.
	 */
	String priceCode="1";
	String priceRange ="1000";

	Button sendForm;
	Spinner countSpinner;
	private Spinner priceSpinner;
	/**
	 * shownCount limits sendSelectedForm to one send per stored form.
	 */
	int nIndex=0, formCount=0, shownCount=0;
	boolean allow = false, ready = true;
	/**
	 * Scratch slots reused by each generateForms call. All 16 are reset there, and only the first
	 * total are joined, so total must not exceed 16.
	 */
	private String list[]={"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0",};
private RadioButton goz_abi_ghahve;
	private RadioButton goz_ghahve;
	private RadioButton goz_mashki;
	private RadioButton goz_abi;
	RadioGroup PAYMENT_TYPE;
int vazntype =0;


	/**
	 * Decodes base64 to bytes and builds a String from them with the platform default charset.
	 */
	public static String decodeBase64(String str){
		return new String(Base64.decode(str.getBytes(),Base64.DEFAULT));
	}
	/**
	 * Reads a fixed sequence of int and UTF fields and keeps five of them in order. The sequence
	 * must match how the file was written. If the stream ends early, the IOException is caught and
	 * the records read so far remain, which is why onCreate checks the size.
	 */
	private void loadSavedRecords ()
	{
		ObjectInputStream objectInputStream = null ;
		try {
			objectInputStream = new ObjectInputStream (new FileInputStream (G.dataDir+"/db.unf"));
			objectInputStream.readInt();
			objectInputStream.readUTF();
			// Record 0 is decoded as userId in onCreate.
			savedRecords.add(objectInputStream.readUTF());
			objectInputStream.readUTF();
			objectInputStream.readUTF();
			objectInputStream.readUTF();
			// Record 1 is decoded as userKey in onCreate.
			savedRecords.add(objectInputStream.readUTF());
			objectInputStream.readInt();
			objectInputStream.readUTF();
			savedRecords.add(objectInputStream.readUTF());
			objectInputStream.readUTF();
			savedRecords.add(objectInputStream.readUTF());
			objectInputStream.readInt();
			objectInputStream.readUTF();
			savedRecords.add(objectInputStream.readUTF());
			objectInputStream.readUTF();

		} catch (FileNotFoundException e) {
			e.printStackTrace ();
		} catch (IOException e) {
			e.printStackTrace ();
		}finally {
			try {
				if (objectInputStream != null)
					objectInputStream.close ();
			} catch (IOException e1) {
				e1.printStackTrace ();
			}
		}
	}


	/**
	 * Starts the request task, then shows a progress dialog. A fixed-rate poll begins after 1 ms
	 * and repeats every 1000 ms. The dialog and timer are handed to the poll task so it can reach
	 * them.
	 */
	private void SendRequests(String COUNT_FORM, String KODAM_TEAM, String KODAM_MABLAGH, String VAZN_TYPE)
	{
		SubmitFormTask32 mySignInTask =new SubmitFormTask32(ApiEndpoints.r13Url, KODAM_TEAM , COUNT_FORM, KODAM_MABLAGH, VAZN_TYPE);
		mySignInTask.execute();
		final ProgressDialog sendingDialog = new ProgressDialog(this);
		sendingDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		sendingDialog.show();
		final Timer timer = new Timer();
		TimerTask tt2 = new FormPollTask3(this,sendingDialog,timer,KODAM_TEAM , COUNT_FORM, KODAM_MABLAGH, VAZN_TYPE);
		timer.scheduleAtFixedRate(tt2,1,1000);
	}

	private void SendRequests2(String COUNT_FORM, String KODAM_TEAM, String KODAM_MABLAGH, String VAZN_TYPE, String PAY_TYPE)
	{
		// Only the exact value "15p" uses SubmitFormTask2 and p15Url. Every other value, including
		// "15m", uses SendFormRandomTask and m15Url.
		if(PAY_TYPE.equals("15p")){
			SubmitFormTask2 mySignInTask =new SubmitFormTask2(ApiEndpoints.p15Url, KODAM_TEAM , COUNT_FORM,KODAM_MABLAGH, VAZN_TYPE);
			mySignInTask.execute();
}
		else{
			SendFormRandomTask mySignInTask =new SendFormRandomTask(ApiEndpoints.m15Url, KODAM_TEAM , COUNT_FORM, KODAM_MABLAGH, VAZN_TYPE);
			mySignInTask.execute();}
		final ProgressDialog sendingDialog = new ProgressDialog(this);
		sendingDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		sendingDialog.show();
		final Timer timer = new Timer();
		// PAY_TYPE is passed on so the poll task receives the same route value.
		TimerTask tt2 = new PaymentPollTask(this,sendingDialog,timer,PAY_TYPE,KODAM_TEAM , COUNT_FORM, KODAM_MABLAGH, VAZN_TYPE);
		timer.scheduleAtFixedRate(tt2,1, 1000);

	}

	private void SendRequests3(String COUNT_FORM, String KODAM_TEAM, String KODAM_MABLAGH, String VAZN_TYPE)
	{
		PostFormTaskTwo mySignInTask =new PostFormTaskTwo(ApiEndpoints.p16Url, KODAM_TEAM , COUNT_FORM, KODAM_MABLAGH, VAZN_TYPE);
		mySignInTask.execute();
		final ProgressDialog sendingDialog = new ProgressDialog(this);
		sendingDialog.setMessage(ArabicTextShaper.shape("کمی صبر کنید"));
		sendingDialog.show();
		final Timer timer = new Timer();
		TimerTask tt2 = new RegistrationPollTask(this,sendingDialog,timer,KODAM_TEAM , COUNT_FORM, KODAM_MABLAGH, VAZN_TYPE);
		timer.scheduleAtFixedRate(tt2,1,1000);
	}

	/**
	 * randToCap ranges from 1 to 1000. For format 3, r is 1 to 3, and each pattern has its single
	 * "l" in a different slot; for example, 7 gives 7%3+1 = 2, which is "m,l,m". For format 2, r
	 * is 1 or 2, giving "l,m,l" or "l,l,m". Any other format returns "l,m,m".
	 */
	public String regNum(int format ){

		Random rand = new Random();
		int randToCap = rand.nextInt(1000);
		randToCap = randToCap +1;
		int r;
		String s = "l,m,m";

		if(format == 3) {
			r = randToCap % 3 + 1;
			if ((r == 1)) {
				s = "l,m,m";
			} else if ((r == 2)) {
				s = "m,l,m";
			} else if ((r == 3)) {
				s = "m,m,l";
			}
		}else if(format == 2){
			r = randToCap % 2 + 1;
			if ((r == 1)) {
				s = "l,m,l";
			} else if ((r == 2)) {
				s = "l,l,m";
			} else if ((r == 3)) {
				s = "m,l,l";
			}
		}else{
			s = "l,m,m";
		}

		return s;

	}


	public void generateForms(int total,int x){

		String s;

		// The value ranges from 65 to 799, and its parity works as a coin flip choosing between
		// two rule sets.
		Random rand2 = new Random();
		int randToCap2 = rand2.nextInt(735);
		randToCap2 = randToCap2 +65;
		Boolean r =((randToCap2) %2 ==0);




		ArrayList<Integer> positions = new ArrayList<Integer>();
        for(int i=0;i<=total-1;i++)
            positions.add(i) ;    // filling a list with values 0,1,2....
        // Shuffling the indices 0 to total-1 puts each fixed pattern below on a distinct random
        // slot. total must be at least the number of fixed placements in the chosen branch, up to
        // 10.
        Collections.shuffle(positions) ;



//		mablagh 1000
		if(priceRange.equals("1000")){

			// For price "1000" and an even flip: with vazntype 0, one "l,l,l" and six regNum(2)
			// patterns; otherwise six "l,l,l" and one regNum(2).
			if(r){
				for(int i=0;i<=15;i++){
					list[i]="0";
				}

				if(vazntype == 0){

					list[positions.get(0)] = "l,l,l";
					list[positions.get(1)] = regNum(2);
					list[positions.get(2)] = regNum(2);
					list[positions.get(3)] = regNum(2);
					list[positions.get(4)] = regNum(2);
					list[positions.get(5)] = regNum(2);
					list[positions.get(6)] = regNum(2);

				}else {

					list[positions.get(0)] = "l,l,l";
					list[positions.get(1)] = "l,l,l";
					list[positions.get(2)] = "l,l,l";
					list[positions.get(3)] = "l,l,l";
					list[positions.get(4)] = "l,l,l";
					list[positions.get(5)] = "l,l,l";
					list[positions.get(6)] = regNum(2);

				}


//				complete
				for(int i=0;i<=total-1;i++){
					// Slots still holding the reset literal get a regNum(3) pattern. regNum never
					// returns "0", so filled slots are never overwritten.
					if(list[i]=="0"){
						list[i]=regNum(3);
					}
				}
				// Each entry gets a trailing comma. For example, total 2 could give
				// "l,l,l,m,l,m,", which is three fields per slot.
				s="";
				for(int j=0;j<=total-1;j++){
					s = s + list[j] +",";
				}

				// Inserts at index x and shifts later forms right, so x must lie between 0 and
				// forms.size().
				forms.add(x,s);

			}else{
				// For price "1000" and an odd flip: with vazntype 0, three "l,l,l" and three
				// regNum(2) patterns; otherwise ten regNum(2) patterns.
				for(int i=0;i<=15;i++){

					list[i]="0";

				}

				if(vazntype == 0){

					list[positions.get(0)] = "l,l,l";
					list[positions.get(1)] = "l,l,l";
					list[positions.get(2)] = "l,l,l";

					list[positions.get(3)] = regNum(2);
					list[positions.get(4)] = regNum(2);
					list[positions.get(5)] = regNum(2);

				}else {

					list[positions.get(0)] = regNum(2);
					list[positions.get(1)] = regNum(2);
					list[positions.get(2)] = regNum(2);
					list[positions.get(3)] = regNum(2);
					list[positions.get(4)] = regNum(2);

					list[positions.get(5)] = regNum(2);
					list[positions.get(6)] = regNum(2);
					list[positions.get(7)] = regNum(2);

					list[positions.get(8)] = regNum(2);
					list[positions.get(9)] = regNum(2);

				}

//				complete

				for(int i=0;i<=total-1;i++){
					if(list[i]=="0"){
						list[i]=regNum(3);
					}
				}
				s="";
				for(int j=0;j<=total-1;j++){
					s = s + list[j] +",";
				}
				forms.add(x,s);
			}
		}else {

			// For other prices and an even flip: with vazntype 0, ten regNum(2) patterns;
			// otherwise four "l,l,l" and six regNum(2).
			if(r){

				for(int i=0;i<=15;i++){
					list[i]="0";
				}

				if(vazntype == 0){

					list[positions.get(0)] = regNum(2);
					list[positions.get(1)] = regNum(2);
					list[positions.get(2)] = regNum(2);

					list[positions.get(3)] = regNum(2);
					list[positions.get(4)] = regNum(2);
					list[positions.get(5)] = regNum(2);

					list[positions.get(6)] = regNum(2);
					list[positions.get(7)] = regNum(2);
					list[positions.get(8)] = regNum(2);
					list[positions.get(9)] = regNum(2);


				}else {

					list[positions.get(0)] = "l,l,l";
					list[positions.get(1)] = "l,l,l";
					list[positions.get(2)] = "l,l,l";

					list[positions.get(3)] = "l,l,l";
					list[positions.get(4)] = regNum(2);
					list[positions.get(5)] = regNum(2);

					list[positions.get(6)] = regNum(2);
					list[positions.get(7)] = regNum(2);
					list[positions.get(8)] = regNum(2);
					list[positions.get(9)] = regNum(2);


				}

//				complete

				for(int i=0;i<=total-1;i++){
					if(list[i]=="0"){
						list[i]=regNum(3);
					}
				}
				s="";
				for(int j=0;j<=total-1;j++){
					s = s + list[j] +",";
				}
				forms.add(x,s);
			}else{
				// For other prices and an odd flip: with vazntype 0, five "l,l,l" and two
				// regNum(2) patterns; otherwise six "l,l,l" and three regNum(2).
				for(int i=0;i<=15;i++){
					list[i]="0";
				}

				if(vazntype == 0){

					list[positions.get(0)] = "l,l,l";
					list[positions.get(1)] = "l,l,l";
					list[positions.get(2)] = "l,l,l";

					list[positions.get(3)] = "l,l,l";
					list[positions.get(4)] = "l,l,l";
					list[positions.get(5)] = regNum(2);
					list[positions.get(6)] = regNum(2);


				}else {

					list[positions.get(0)] = "l,l,l";
					list[positions.get(1)] = "l,l,l";
					list[positions.get(2)] = "l,l,l";

					list[positions.get(3)] = "l,l,l";
					list[positions.get(4)] = "l,l,l";

					list[positions.get(5)] = "l,l,l";
					list[positions.get(6)] = regNum(2);
					list[positions.get(7)] = regNum(2);
					list[positions.get(8)] = regNum(2);


				}

//				complete

				for(int i=0;i<=total-1;i++){
					if(list[i]=="0"){
						list[i]=regNum(3);
					}
				}
				s="";
				for(int j=0;j<=total-1;j++){
					s = s + list[j] +",";
				}

				forms.add(x,s);
			}



		}
	}



	public void sendSelectedForm(int id){
		// Each call increments shownCount, so once it reaches the form count, further sends are
		// ignored.
		if(shownCount < forms.size() ){

			selectedCombo ="";
			// Concatenating with an empty string turns the stored entry into a String.
			selectedCombo = selectedCombo + forms.get(id);
			shownCount++;


			if(PAYMENT_TYPE.getCheckedRadioButtonId() != -1){





				int radioButtonID = PAYMENT_TYPE.getCheckedRadioButtonId();
				View radioButton = PAYMENT_TYPE.findViewById(radioButtonID);
				// The checked button's position in the group chooses the route: 0 for
				// SendRequests, 1 for "15p", 2 for "15m", 3 for SendRequests3. Any other position
				// sends nothing, and reordering the layout children changes the mapping.
				int idx = PAYMENT_TYPE.indexOfChild(radioButton);



				if(idx == 0 ){
					// userKey goes into the COUNT_FORM parameter and the pattern string into
					// KODAM_TEAM, with "1" and "0" filling the remaining two.
					SendRequests(userKey,selectedCombo.toString(),"1", "0");
				}
				else if(idx == 1 ){
					SendRequests2(userKey,selectedCombo.toString(),"1", "0","15p");
				}
				else if (idx == 2 ){
					SendRequests2(userKey,selectedCombo.toString(),"1", "0","15m");
				}
				else if (idx == 3 ){
					SendRequests3(userKey,selectedCombo.toString(),"1", "0");
				}

			}
			else{
				{
					ToastHelper.showFailToast(getApplicationContext(), " یک گزینه را انتخاب کنید ");
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formrandom);
		question = (TextView) findViewById(R.id.soalfarhangi);
		question2 = (TextView) findViewById(R.id.kodamteamozvid0);
		PAYMENT_TYPE = (RadioGroup) findViewById(R.id.radioSex);
		goz_mashki = (RadioButton) findViewById(R.id.goz1);
		goz_abi = (RadioButton) findViewById(R.id.goz2);
		goz_ghahve = (RadioButton) findViewById(R.id.goz3);
		goz_abi_ghahve = (RadioButton) findViewById(R.id.goz4);
		// Same path that loadSavedRecords reads.
		File f = new File(G.dataDir + "/db.unf");

		boolean beLogin = false;

		if(f.exists()){

			// get user ..
			savedRecords.clear();
			loadSavedRecords();
			// Uses the saved user only when at least two records were read.
			if(savedRecords.size() > 1){
			// The key comes from record 1 and the id from record 0, both base64-decoded.
			String keyEn = savedRecords.get(1).toString();
			userKey = decodeBase64(keyEn);
			String userEn = savedRecords.get(0).toString();
			userId =decodeBase64(userEn);


			beLogin = true;
			}


		}
		// finish() does not return from onCreate, so the spinner and button setup below still
		// runs.
		if(!beLogin){
			Intent myIntent = new Intent(this, login.class);
			startActivity(myIntent);
			finish();
		}


		{
			priceSpinner = (Spinner) findViewById(R.id.dynamic_mablagh);

			ArrayList categories = new ArrayList();

			categories.add("قیمت هر فرم حدود 1000 تومان");
			categories.add("قیمت هر فرم بالای 1000 و زیر 5000 تومان");
			ArrayAdapter dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, categories);
			priceSpinner.setAdapter(dataAdapter);
			priceSpinner.setOnItemSelectedListener(new FormPriceSpinnerListener(this));

		}
		{
			ArrayList categories = new ArrayList();
			// Count choices from 1 to 20, held as strings.
			categories.add("1");categories.add("2");categories.add("3");categories.add("4");categories.add("5");categories.add("6");
			categories.add("7");categories.add("8");categories.add("9");categories.add("10");categories.add("11");
			categories.add("12");categories.add("13");categories.add("14");categories.add("15");categories.add("16");
			categories.add("17");categories.add("18");categories.add("19");categories.add("20");
			countSpinner = (Spinner) findViewById(R.id.dynamic_spinner);
			ArrayAdapter dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, categories);
			countSpinner.setAdapter(dataAdapter);

			countSpinner.setOnItemSelectedListener(new FormCountSpinnerListener(this));


		}

		sendForm = (Button) findViewById(R.id.button1);
		// The listener receives this activity, giving it access to the fields above.
		sendForm.setOnClickListener(new StartButtonClickListener(this));


	}


	}
