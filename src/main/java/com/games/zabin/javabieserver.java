/*
 * Shows a full-screen table of up to twenty value pairs read from a locally downloaded database,
 * then asks for input in a dialog. onCreate binds the sixty check boxes and forty text views, then
 * opens the database, or finishes and opens listphotokol when the file is absent. The summary
 * string from the database fills the text views two at a time, and the database is closed before a
 * non-cancelable prompt with a text field and a spinner appears. readCheckState and
 * applyCheckState convert between a one-character code and three check boxes. sendRequest starts a
 * DoreNoePostTask while a RetryTask runs every second on a timer.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Timer;

public class javabieserver extends Activity {
	
	/**
	 * Refers to the activity itself; it serves as the Context for the database helper, the
	 * inflater and the dialog builder.
	 */
	final Context context=this;
    /**
     * Filled two at a time from one "a,b" entry of the database summary: entry k goes to
     * teamText(2k+1) and teamText(2k+2), so entry 0 fills teamText1 and teamText2.
     */
    private TextView teamText1,teamText2,teamText3,teamText4,teamText5,teamText6,teamText7,teamText8,teamText9,teamText10,
      teamText11,
      teamText12,
      teamText13,
      teamText14,
      teamText15,
      teamText16,
      teamText17,
      teamText18,
      teamText19,
      teamText20,teamText21,teamText22,teamText23,teamText24,teamText25,teamText26,teamText27,teamText28,teamText29,teamText30,teamText31,teamText32,teamText33,teamText34,teamText35,teamText36,teamText37,teamText38,teamText39,teamText40;
    /**
     * Bound to R.id.C1 through R.id.C60 in bindViews; readCheckState and applyCheckState work on
     * them three at a time.
     */
    CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15,checkBox16,checkBox17,checkBox18,checkBox19,checkBox20,checkBox21
    ,checkBox22,checkBox23,checkBox24,checkBox25,checkBox26,checkBox27,checkBox28,checkBox29,checkBox30,checkBox31,checkBox32,checkBox33,checkBox34,checkBox35,checkBox36,checkBox37,checkBox38,checkBox39,checkBox40,checkBox41,checkBox42,checkBox43,checkBox44,checkBox45,checkBox46,checkBox47,checkBox48
    ,checkBox49,checkBox50,checkBox51,checkBox52,checkBox53,checkBox54,checkBox55,checkBox56,checkBox57,checkBox58,checkBox59,checkBox60;

    /**
     * Static, so its value is shared by every instance of this activity for as long as the process
     * lives.
     */
    static String lastCode = "";
	String[] entries = new String[60];
	int itemCount=0;
	String databaseDir="";
	int maxItems = 25;
    DatabaseHelper database;
	 
 /**
  * Returns "1", "2" or "3" for the first checked box, taken in the order checkBox1, checkBox2,
  * checkBox3, and "0" when none is checked. Once one box matches, later boxes are not looked at,
  * so with the second and third both checked the result is "2".
  */
 String readCheckState(CheckBox checkBox1,CheckBox checkBox2,CheckBox checkBox3,int i){
	        String val = "0";
            if (checkBox1.isChecked()) {
                val = "1";
            } else if (checkBox2.isChecked()) {
                val = "2";
            }else if (checkBox3.isChecked()) {
                val = "3";
          
            }
            return val;
        }
        /**
         * Must run after setContentView, because findViewById only finds views of the inflated
         * layout. A T id missing from R.layout.javabie gives null, and its setTextSize call below
         * throws NullPointerException.
         */
        private void bindViews(){
            checkBox1 = (CheckBox) findViewById(R.id.C1);
            checkBox2 = (CheckBox) findViewById(R.id.C2);
            checkBox3 = (CheckBox) findViewById(R.id.C3);
            checkBox4 = (CheckBox) findViewById(R.id.C4);
            checkBox5 = (CheckBox) findViewById(R.id.C5);
            checkBox6 = (CheckBox) findViewById(R.id.C6);
            checkBox7 = (CheckBox) findViewById(R.id.C7);
            checkBox8 = (CheckBox) findViewById(R.id.C8);
            checkBox9 = (CheckBox) findViewById(R.id.C9);
            checkBox10 = (CheckBox) findViewById(R.id.C10);
          
            checkBox11 = (CheckBox) findViewById(R.id.C11);
            checkBox12 = (CheckBox) findViewById(R.id.C12);
            checkBox13 = (CheckBox) findViewById(R.id.C13);
            checkBox14 = (CheckBox) findViewById(R.id.C14);
            checkBox15 = (CheckBox) findViewById(R.id.C15);
            checkBox16 = (CheckBox) findViewById(R.id.C16);
            checkBox17 = (CheckBox) findViewById(R.id.C17);
            checkBox18 = (CheckBox) findViewById(R.id.C18);
            checkBox19 = (CheckBox) findViewById(R.id.C19);
            checkBox20 = (CheckBox) findViewById(R.id.C20);
            
            checkBox21 = (CheckBox) findViewById(R.id.C21);
            checkBox22 = (CheckBox) findViewById(R.id.C22);
            checkBox23 = (CheckBox) findViewById(R.id.C23);
            checkBox24 = (CheckBox) findViewById(R.id.C24);
            checkBox25 = (CheckBox) findViewById(R.id.C25);
            checkBox26 = (CheckBox) findViewById(R.id.C26);
            checkBox27 = (CheckBox) findViewById(R.id.C27);
            checkBox28 = (CheckBox) findViewById(R.id.C28);
            checkBox29 = (CheckBox) findViewById(R.id.C29);
            checkBox30 = (CheckBox) findViewById(R.id.C30);
            
            checkBox31 = (CheckBox) findViewById(R.id.C31);
            checkBox32 = (CheckBox) findViewById(R.id.C32);
            checkBox33 = (CheckBox) findViewById(R.id.C33);
            checkBox34 = (CheckBox) findViewById(R.id.C34);
            checkBox35 = (CheckBox) findViewById(R.id.C35);
            checkBox36 = (CheckBox) findViewById(R.id.C36);
            checkBox37 = (CheckBox) findViewById(R.id.C37);
            checkBox38 = (CheckBox) findViewById(R.id.C38);
            checkBox39 = (CheckBox) findViewById(R.id.C39);
            checkBox40 = (CheckBox) findViewById(R.id.C40);
           
            checkBox41 = (CheckBox) findViewById(R.id.C41);
            checkBox42 = (CheckBox) findViewById(R.id.C42);
            checkBox43 = (CheckBox) findViewById(R.id.C43);
            checkBox44 = (CheckBox) findViewById(R.id.C44);
            checkBox45 = (CheckBox) findViewById(R.id.C45);
            checkBox46 = (CheckBox) findViewById(R.id.C46);
            checkBox47 = (CheckBox) findViewById(R.id.C47);
            checkBox48 = (CheckBox) findViewById(R.id.C48);
            checkBox49 = (CheckBox) findViewById(R.id.C49);
            checkBox50 = (CheckBox) findViewById(R.id.C50);
           
            checkBox51 = (CheckBox) findViewById(R.id.C51);
            checkBox52 = (CheckBox) findViewById(R.id.C52);
            checkBox53 = (CheckBox) findViewById(R.id.C53);
            checkBox54 = (CheckBox) findViewById(R.id.C54);
            checkBox55 = (CheckBox) findViewById(R.id.C55);
            checkBox56 = (CheckBox) findViewById(R.id.C56);
            checkBox57 = (CheckBox) findViewById(R.id.C57);
            checkBox58 = (CheckBox) findViewById(R.id.C58);
            checkBox59 = (CheckBox) findViewById(R.id.C59);
            checkBox60 = (CheckBox) findViewById(R.id.C60);
           

            teamText1 = (TextView)findViewById(R.id.T1);
            teamText2 = (TextView)findViewById(R.id.T2);
            teamText3 = (TextView)findViewById(R.id.T3);
            teamText4 = (TextView)findViewById(R.id.T4);
            teamText5 = (TextView)findViewById(R.id.T5);
            teamText6 = (TextView)findViewById(R.id.T6);
            teamText7 = (TextView)findViewById(R.id.T7);
            teamText8 = (TextView)findViewById(R.id.T8);
            teamText9 = (TextView)findViewById(R.id.T9);
            teamText10 = (TextView)findViewById(R.id.T10);
           
            teamText11 = (TextView)findViewById(R.id.T11);
            teamText12 = (TextView)findViewById(R.id.T12);
            teamText13 = (TextView)findViewById(R.id.T13);
            teamText14 = (TextView)findViewById(R.id.T14);
            teamText15 = (TextView)findViewById(R.id.T15);
            teamText16 = (TextView)findViewById(R.id.T16);
            teamText17 = (TextView)findViewById(R.id.T17);
            teamText18 = (TextView)findViewById(R.id.T18);
            teamText19 = (TextView)findViewById(R.id.T19);
            teamText20 = (TextView)findViewById(R.id.T20);
            teamText21 = (TextView)findViewById(R.id.T21);
            teamText22 = (TextView)findViewById(R.id.T22);
            teamText23 = (TextView)findViewById(R.id.T23);
            teamText24 = (TextView)findViewById(R.id.T24);
            teamText25 = (TextView)findViewById(R.id.T25);
            teamText26 = (TextView)findViewById(R.id.T26);
            teamText27 = (TextView)findViewById(R.id.T27);
            teamText28 = (TextView)findViewById(R.id.T28);
            teamText29 = (TextView)findViewById(R.id.T29);
            teamText30 = (TextView)findViewById(R.id.T30);
            teamText31 = (TextView)findViewById(R.id.T31);
            teamText32 = (TextView)findViewById(R.id.T32);
            teamText33 = (TextView)findViewById(R.id.T33);
            teamText34 = (TextView)findViewById(R.id.T34);
            teamText35 = (TextView)findViewById(R.id.T35);
            teamText36 = (TextView)findViewById(R.id.T36);
            teamText37 = (TextView)findViewById(R.id.T37);
            teamText38= (TextView)findViewById(R.id.T38);
            teamText39 = (TextView)findViewById(R.id.T39);
            teamText40 = (TextView)findViewById(R.id.T40);
           
            
            // setTextSize(float) takes scaled pixels, so the size 16 follows the user's font scale
            // setting.
            teamText1.setTextSize(16);
            teamText2.setTextSize(16);
            teamText3.setTextSize(16);
            teamText4.setTextSize(16);
            teamText5.setTextSize(16);
            teamText6.setTextSize(16);
            teamText7.setTextSize(16);
            teamText8.setTextSize(16);
            teamText9.setTextSize(16);
            teamText10.setTextSize(16);
            
            teamText11.setTextSize(16);
            teamText12.setTextSize(16);
            teamText13.setTextSize(16);
            teamText14.setTextSize(16);
            teamText15.setTextSize(16);
            teamText16.setTextSize(16);
            teamText17.setTextSize(16);
            teamText18.setTextSize(16);
            teamText19.setTextSize(16);
            teamText20.setTextSize(16);
            teamText21.setTextSize(16);
            teamText22.setTextSize(16);
            teamText23.setTextSize(16);
            teamText24.setTextSize(16);
            teamText25.setTextSize(16);
            teamText26.setTextSize(16);
            teamText27.setTextSize(16);
            teamText28.setTextSize(16);
            teamText29.setTextSize(16);
            teamText30.setTextSize(16);
            teamText31.setTextSize(16);
            teamText32.setTextSize(16);
            teamText33.setTextSize(16);
            teamText34.setTextSize(16);
            teamText35.setTextSize(16);
            teamText36.setTextSize(16);
            teamText37.setTextSize(16);
            teamText38.setTextSize(16);
            teamText39.setTextSize(16);
            teamText40.setTextSize(16);

       
           
        }
        /**
         * Sets all three boxes from a code "0" to "7": for example "6" checks the first two and
         * clears the third, "3" checks only the first, and "1" checks only the third. Any other
         * string, including "", leaves the boxes as they are, and a null valc throws
         * NullPointerException.
         */
        void applyCheckState(CheckBox checkBox1,CheckBox checkBox2,CheckBox checkBox3,String valc){
            if (valc.equals("7")) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(true);
                checkBox3.setChecked(true);
           
            }else if (valc.equals("6")) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
        
            }else if (valc.equals("5")) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
            }else if (valc.equals("4")) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(true);
            }else if (valc.equals("3")) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
            }else if (valc.equals("2")) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
            }else if (valc.equals("1")) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
            }else if (valc.equals("0")) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
            }
       
        }
   
        /**
         * Shows a progress dialog with a fixed message and hands it to a WaitThread2 that is
         * started at once; this method does not dismiss the dialog.
         */
        final void showWaitDialog(String msg){
        	final ProgressDialog progressDialog = new ProgressDialog(this,R.style.AlertDialogCustom);
        	progressDialog.setMessage("لطفا کمی صبر کنید");
            progressDialog.show();
            new WaitThread2(this,progressDialog).start();
        }
        /**
         * Toasts id and haz joined by "-", starts a DoreNoePostTask for ApiEndpoints.getJavabieUrl
         * with both values and shows a progress dialog. The Timer then runs RetryTask on its own
         * background thread after 1 ms and every 1000 ms after that until the timer is cancelled.
         * RetryTask receives this activity, the dialog, the timer itself and both values.
         */
        final void sendRequest(String id,String haz){
        	Toast.makeText(getApplicationContext(),id+"-"+haz, Toast.LENGTH_LONG).show();
			 new DoreNoePostTask(ApiEndpoints.getJavabieUrl,id,haz).execute();
	        final ProgressDialog progressDialog=new ProgressDialog(this);
			 progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
			 progressDialog.show();
			 final Timer ticker=new Timer();
			 ticker.scheduleAtFixedRate(new RetryTask(this,progressDialog,ticker,id,haz), 1, 1000);

        }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
    		// requestWindowFeature must be called before setContentView, or Android throws;
    		// together with the flag below it makes the screen full-screen with no title bar.
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    				WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.javabie);
            
            bindViews();
            // The database file must already exist under G.dataDir/photokol/ for this screen to
            // show data.
            databaseDir = G.dataDir+"/photokol/";
    		File f=new File(databaseDir+"database");
    		if(!f.exists()){
    			// finish() does not return from onCreate. The toast and the new activity still
    			// run, then onCreate returns before the prompt dialog is built.
    			finish();

    			ToastHelper.showSuccessToast(getApplicationContext()
    					, " هنوز فتوکلی دانلود نشده است "
    				);
    			startActivity(new Intent(getApplicationContext(),listphotokol.class));
    			return;
    		}        
    		else
    		{
    	        // getHostGuestSummary("team") returns text that is split on "¬" into a count,
    	        // res[0], and a list, res[1]. The list's entries are separated by "%", and each
    	        // holds two comma-separated values.
    	        database = new DatabaseHelper(context,databaseDir);
    	        database.openDatabase();
                String [] res= database.getHostGuestSummary("team").split("¬");
                // For example "15¬a,b%c,d%..." gives res[0]="15" and temp[0]="a,b", so teamText1
                // shows "a" and teamText2 shows "b". Entries 0 to 12 are read without checking the
                // count, so fewer than 13 entries, or an entry without a comma, throws
                // ArrayIndexOutOfBoundsException.
                String [] temp=res[1].split("%");
                
            
                String[]rows=temp[0].split(",");
                teamText1.setText(rows[0]);
                teamText2.setText(rows[1]);
                
                rows=temp[1].split(",");
                teamText3.setText(rows[0]);
                teamText4.setText(rows[1]);
                
                rows=temp[2].split(",");
                teamText5.setText(rows[0]);
                teamText6.setText(rows[1]);
                
                rows=temp[3].split(",");
                teamText7.setText(rows[0]);
                teamText8.setText(rows[1]);
                
                rows=temp[4].split(",");
                teamText9.setText(rows[0]);
                teamText10.setText(rows[1]);
                
                rows=temp[5].split(",");
                teamText11.setText(rows[0]);
                teamText12.setText(rows[1]);
                
                rows=temp[6].split(",");
                teamText13.setText(rows[0]);
                teamText14.setText(rows[1]);
                
                rows=temp[7].split(",");
                teamText15.setText(rows[0]);
                teamText16.setText(rows[1]);
                
                rows=temp[8].split(",");
                teamText17.setText(rows[0]);
                teamText18.setText(rows[1]);
                
                rows=temp[9].split(",");
                teamText19.setText(rows[0]);
                teamText20.setText(rows[1]);
                
                rows=temp[10].split(",");
                teamText21.setText(rows[0]);
                teamText22.setText(rows[1]);
                
                rows=temp[11].split(",");
                teamText23.setText(rows[0]);
                teamText24.setText(rows[1]);
                
                rows=temp[12].split(",");
                teamText25.setText(rows[0]);
                teamText26.setText(rows[1]);
                
                
                // Entries 13 to 19 are shown only when the count is greater than their index. A
                // count of 15 fills teamText27 to teamText30 from temp[13] and temp[14] and leaves
                // teamText31 to teamText40 as the layout set them. A count above 20 still shows at
                // most 20 entries, and a non-numeric count throws NumberFormatException.
                if(Integer.parseInt(res[0])>13){
                	rows=temp[13].split(",");
                    teamText27.setText(rows[0]);
                    teamText28.setText(rows[1]);
                }
                if(Integer.parseInt(res[0])>14){
                	rows=temp[14].split(",");
                    teamText29.setText(rows[0]);
                    teamText30.setText(rows[1]);
                }
                if(Integer.parseInt(res[0])>15){
                	rows=temp[15].split(",");
                    teamText31.setText(rows[0]);
                    teamText32.setText(rows[1]);
                }
                if(Integer.parseInt(res[0])>16){
                	rows=temp[16].split(",");
                    teamText33.setText(rows[0]);
                    teamText34.setText(rows[1]);
                }
                if(Integer.parseInt(res[0])>17){
                	rows=temp[17].split(",");
                    teamText35.setText(rows[0]);
                    teamText36.setText(rows[1]);
                }
                if(Integer.parseInt(res[0])>18){
                	rows=temp[18].split(",");
                    teamText37.setText(rows[0]);
                    teamText38.setText(rows[1]);
                }
                if(Integer.parseInt(res[0])>19){
                	rows=temp[19].split(",");
                    teamText39.setText(rows[0]);
                    teamText40.setText(rows[1]);
                }
               
                // Closed as soon as the summary has been read; nothing later in onCreate uses the
                // database.
                database.close();
    		}

            
            // Reached only when the database file exists, because the other branch returns early.
            LayoutInflater passwordInflater = LayoutInflater.from(context);
    	    View promptView = passwordInflater.inflate(R.layout.prompt, null);
    	    final AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(context);
    	    alertDialogBuilder.setView(promptView);
    	    final EditText input = (EditText)promptView.findViewById(R.id.dore);
    	    final Spinner spinner = (Spinner)promptView.findViewById(R.id.noe);
    	    
    	     // setCancelable(false) keeps Back and outside touches from closing the dialog, so the
    	     // user leaves it through one of the two buttons. The confirm listener gets the
    	     // spinner and the text field from the prompt layout, and the cancel listener gets
    	     // only this activity.
    	     alertDialogBuilder.setCancelable(false)
    	            .setPositiveButton("تایید",
    	            		new SubjectSubmitListener(this,spinner,input))
    	            .setNegativeButton("لغو",
    	                    new DialogCancelListener2(this));
    	    AlertDialog alertDialog=alertDialogBuilder.create();
    	    alertDialog.show();
            ((ImageView) findViewById(R.id.sabt)).setOnClickListener(new ActionClickListener(this));
            
                      
            
        }
   


      
    }
