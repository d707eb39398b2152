/*
 * Runs on the UI thread for each timer tick and polls the static index1.lastTitle for a
 * comma-separated reply. Each tick bumps the owner's flag, and the 25th tick cancels the dialog
 * and the timer and shows a connection error toast. When the first field is ok, the balance text
 * is written to daraeeText; notfaal and any other value show a toast. All three cases clear
 * lastTitle and cancel the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class TimeoutRunnable2 implements Runnable {
	TimeoutRunnable2(final TimeoutTask2 task, final ProgressDialog dialog, final Timer timer, final String message) {
	      this.task = task;
	      this.dialog = dialog;
	      this.timer = timer;
	      this.message = message;
	   }

	   public void run() {
	      // flag is kept on the owner, so the count survives the new runnable created on each
	      // tick.
	      this.task.owner.flag++;
	      // gives up after 25 ticks without a reply
	      if(this.task.owner.flag == 25) {
	         this.dialog.cancel();
	         this.timer.cancel();
	         (new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, this.message, "3taee")).cancel(true);
	         Toast.makeText(this.task.owner.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"), Toast.LENGTH_LONG).show();
	      }

	      // reply: status,prize,balance,commission
	      String[] tmpTitle = index1.lastTitle.split(",");
	      if(tmpTitle[0]!=null && tmpTitle[0]!="") {
	    	  if(tmpTitle[0].equals("ok")) {
	    		  this.dialog.cancel();
	    		  String meghdar = " اعتبار ";
	    		  // Fields 1 to 3 must exist and parse as integers, or this throws on the UI
	    		  // thread. For example, ok,0,5000,200 replaces the default label with the balance
	    		  // 5000 and appends the commission 200, skipping the zero prize.
	    		  if(Integer.parseInt(tmpTitle[2])> 0) {
	    			  meghdar = " دارایی " + tmpTitle[2];
	    		  }
	    		  if(Integer.parseInt(tmpTitle[1])> 0) {
	    			  meghdar += " , جایزه " + tmpTitle[1];
	    		  }
	    		  if(Integer.parseInt(tmpTitle[3])> 0) {
	    			  meghdar += " , پورسانت " + tmpTitle[3];
	    		  }
	    		  if(!meghdar.equals("")) {
		    		  this.task.owner.daraeeText.setText(meghdar + " تومان ");
	    		  }
	    		  index1.lastTitle = "";
		    	  this.timer.cancel();
	    	  } else if(tmpTitle[0].equals("notfaal")){
	    		  Toast.makeText(this.task.owner.getApplicationContext(), ArabicTextShaper.shape("کاربری شما غیرفعال شد لطفا از برنامه خارج شوید با تشکر"), Toast.LENGTH_LONG).show();
	    		  index1.lastTitle = "";
	    		  this.timer.cancel();
	    	  } else {
	    		  this.dialog.cancel();
	    		  Toast.makeText(this.task.owner.getApplicationContext(), ArabicTextShaper.shape("مشکلی پیش آمده قسمت صندوق شما"), Toast.LENGTH_LONG).show();
	    		  index1.lastTitle = "";
	    		  this.timer.cancel();
	    	  }
	      }
	   }
	   
	   final TimeoutTask2 task;
	   private final ProgressDialog dialog;
	   private final Timer timer;
	   private final String message;
	}
