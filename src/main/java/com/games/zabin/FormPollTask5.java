/*
 * Polls, once per timer tick, for the server's reply to a form submission and acts on it on the
 * r13khord screen. Each run bumps the owner's lineCount, and on the 25th run it closes the
 * progress dialog, stops the timer and shows a connection failure toast. It then reads the shared
 * static r13khord.lastMessage, a comma-separated reply whose first field is a status code. Each
 * failure code closes the dialog, empties lastMessage and cancels the timer. On success with a
 * serial, the owner moves on to its next entry or finishes.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Timer;

class FormPollTask5 implements Runnable{
	private final ProgressDialog qdialog;
	private final Timer memberTimer;
	private final String memberUrl;
	private final String codePage;
	private final String lastPage;
	private final String packageName;
	/**
	 * The SubmitTimerTask that scheduled this poll; its owner is the form activity whose counters,
	 * label and entry lists are read and changed here.
	 */
	final SubmitTimerTask outer;
	
	FormPollTask5(SubmitTimerTask submitTimerTask, ProgressDialog dialog, Timer timer, String endpoint,
            String formCode, String pageCount, String cardNo) {
		outer = submitTimerTask;
		qdialog = dialog;
		memberTimer = timer;
		memberUrl = endpoint;
		codePage = formCode;
		lastPage = pageCount;
		packageName = cardNo;
	}
	
	@Override
	public void run() {
		// lineCount lives on the owner rather than in this task, so it counts every run of this
		// poll; the test below uses ==, so it fires on one run only.
		outer.owner.lineCount = outer.owner.lineCount + 1;
		// give up waiting for the server after 25 polls
		if (outer.owner.lineCount == 25){
	    	 qdialog.cancel();
			 memberTimer.cancel();
			 FormSubmitTask5 fttask = new FormSubmitTask5(ApiEndpoints.r13Url, memberUrl, codePage, lastPage,
	 					packageName);
			 fttask.cancel(true);
			 ToastHelper.showFailToast(outer.owner.getApplicationContext(),  ArabicTextShaper.shape("خطا در برقراری ارتباطات"));
		     		
		}
        // Replies of six characters or fewer, such as "oks,12", are left untouched until a longer
        // reply arrives.
        if (r13khord.lastMessage != null && r13khord.lastMessage.length() > 6){
            String[] message = r13khord.lastMessage.split(",");
            if (message [0] != null && message [0] != ""){
            	// On success, message[1] is the form serial; it is read only when the reply has a
            	// second field.
            	if (message [0].equals("oks")){
                	 qdialog.cancel();
                	 if (message.length > 1 && message[1] != ""){
                		 outer.owner.moneyLabel.setText(ArabicTextShaper.shape(" سریال فرم ")
 								+ message[1]);
 						 String serial = message[1];
 						message[1] = "";
 						 // Emptying the shared reply keeps any later reader from handling the same
 						 // success again.
 						 r13khord.lastMessage = "";
 						memberTimer.cancel();
                		 // Resumes sending from listIndex in the list that selectedRows names; a
                		 // selectedRows outside 1 to 3 shows a success toast and finishes the
                		 // activity instead.
                		 if (outer.owner.selectedRows == 1)
 				            outer.owner.sendNextEntry(outer.owner.listIndex, outer.owner.primaryEntries, "0");
 				        else
 				            if (outer.owner.selectedRows == 2)
 				                outer.owner.sendNextEntry(outer.owner.listIndex, outer.owner.secondaryEntries,  "0");
 				            else
 				                if (outer.owner.selectedRows == 3)
 				                    outer.owner.sendNextEntry(outer.owner.listIndex, outer.owner.tertiaryEntries, "0");
 				                else{
 				                    ToastHelper.showSuccessToast((Context)outer.owner.getApplicationContext(),  "تمام شد");
 				                    outer.owner.finish();
 				                } 
                	 }                 	
                }else if (message [0].equals("shtamam")){
                	// Every failure code in this chain takes the same steps: close the dialog,
                	// show its own failure toast, clear the shared reply and stop the timer.
                	qdialog.cancel();
        			ToastHelper.showFailToast(outer.owner.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید"); 
        			r13khord.lastMessage = "";
					memberTimer.cancel();
                }else if (message [0].equals("khali")){
                	qdialog.cancel();
        			ToastHelper.showFailToast(outer.owner.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
        			r13khord.lastMessage = "";
					memberTimer.cancel();
                }else if (message [0].equals("mojodi")){
                	qdialog.cancel();
        			ToastHelper.showFailToast(outer.owner.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید"); 
        			r13khord.lastMessage = "";
					memberTimer.cancel();
                }else if (message [0].equals("tekrar")){
                	qdialog.cancel();
        			ToastHelper.showFailToast(outer.owner.getApplicationContext(), "فرم شما تکراری است");
        			r13khord.lastMessage = "";
					memberTimer.cancel();
                }else if (message [0].equals("gheirefaal")){
                	qdialog.cancel();
        			ToastHelper.showFailToast(outer.owner.getApplicationContext(), "این فرم غیرفعال شده است"); 
        			r13khord.lastMessage = "";
					memberTimer.cancel();
                }else if (message [0].equals("khaliboda")){
					qdialog.cancel(); 
					ToastHelper.showFailToast(outer.owner.getApplicationContext(),  "مشکلی پیش آمده است"); 
					r13khord.lastMessage = "";
					memberTimer.cancel();
					// The last three codes return explicitly; the earlier ones reach the end of
					// run without doing anything more.
					return;
				}else if (message [0].equals("rayegan")){
					qdialog.cancel();
					ToastHelper.showFailToast( outer.owner.getApplicationContext(), 
							"شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
					r13khord.lastMessage = "";
					memberTimer.cancel();
					return;
				}else if (message [0].equals("rayegan5000") || (message.length > 1 && message [1].equals("tekrar"))){
					qdialog.cancel();
					ToastHelper.showFailToast( outer.owner.getApplicationContext(), 
							"شما نمیتوانید فرم رایگانتان بیشتر از 10000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
					r13khord.lastMessage = "";
					memberTimer.cancel();
					return;
				}
            }
        }
	}
}
