/*
 * Turns a section and item pair from an expandable menu into an activity launch from
 * owner.activity. One Intent is built, and each section block either sets its target class,
 * usually with a "noe" extra, or replaces the Intent with a new one carrying page extras for
 * Opera. The single startActivity at the end then launches whatever was set. Several entries
 * finish the current activity first. Two entries read a saved login file and redirect to login
 * when it is missing. Section 11 deletes that file and exits the process. The shared static list
 * modiriatform.loadedValues is cleared and refilled through owner.activity.loadDatabase before it
 * is read.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

import java.io.File;

class MenuItemClickListener implements View.OnClickListener {
    /**
     * Group and child position of the menu entry, fixed at construction; onClick compares them
     * only against literal pairs.
     */
    private final int section;
    private final int item;
    /**
     * Only its activity is used: as the Intent context, as the launcher, as the holder of
     * userName, and as the object whose loadDatabase refills the shared login values.
     */
    final ExpandableMenuAdapter owner;

    MenuItemClickListener(ExpandableMenuAdapter owner, int section, int item) {
        this.owner = owner;
        this.section = section;
        this.item = item;
    }

    @Override
	public void onClick(View v) {
        // Created up front and filled in by whichever block matches. Section 7 item 0 and section
        // 9 item 0 replace it outright, so only their new Intent is started.
        Intent newIntent = new Intent();
        // Section 0 items 0 to 4 all open hesabdari and differ only in noe, "1" to "5" in order.
        // Every noe value in this method is a String literal, so receivers must read it as a
        // string extra.
        if (section == 0 && item == 0) {
            newIntent.setClass(owner.activity, hesabdari.class);
            newIntent.putExtra("noe", "1");
        } else if (section == 0 && item == 1) {
            newIntent.setClass(owner.activity, hesabdari.class);
            newIntent.putExtra("noe", "2");
        } else if (section == 0 && item == 2) {
            newIntent.setClass(owner.activity, hesabdari.class);
            newIntent.putExtra("noe", "3");
        } else if (section == 0 && item == 3) {
            newIntent.setClass(owner.activity, hesabdari.class);
            newIntent.putExtra("noe", "4");
        } else if (section == 0 && item == 4) {
            newIntent.setClass(owner.activity, hesabdari.class);
            newIntent.putExtra("noe", "5");
        } else if (section == 1 && item == 0) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 1 && item == 1) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "4");
        } else if (section == 1 && item == 2) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "1");
        } else if (section == 1 && item == 3) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "5");
        } else if (section == 1 && item == 4) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "8");
        } else if (section == 1 && item == 5) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "3");
        } else if (section == 1 && item == 6) {
            newIntent.setClass(owner.activity, modir.class);
            newIntent.putExtra("noe", "7");
        }

        // Same item-to-noe table as section 1, with Archive as the target.
        if (section == 2 && item == 0) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 2 && item == 1) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "4");
        } else if (section == 2 && item == 2) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "1");
        } else if (section == 2 && item == 3) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "5");
        } else if (section == 2 && item == 4) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "8");
        } else if (section == 2 && item == 5) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "3");
        } else if (section == 2 && item == 6) {
            newIntent.setClass(owner.activity, Archive.class);
            newIntent.putExtra("noe", "7");
        }

        // Same table again, with tArchive as the target.
        if (section == 3 && item == 0) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 3 && item == 1) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "4");
        } else if (section == 3 && item == 2) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "1");
        } else if (section == 3 && item == 3) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "5");
        } else if (section == 3 && item == 4) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "8");
        } else if (section == 3 && item == 5) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "3");
        } else if (section == 3 && item == 6) {
            newIntent.setClass(owner.activity, tArchive.class);
            newIntent.putExtra("noe", "7");
        }

        // Item 0 opens AppAddComment with no extra; items 1 and 2 open message with noe "0" and
        // "1".
        if (section == 4 && item == 0) {
            newIntent.setClass(owner.activity, AppAddComment.class);
        } else if (section == 4 && item == 1) {
            newIntent.setClass(owner.activity, message.class);
            newIntent.putExtra("noe", "0");
        } else if (section == 4 && item == 2) {
            newIntent.setClass(owner.activity, message.class);
            newIntent.putExtra("noe", "1");
        }

        // Section 5 opens one of five activities with no extras.
        if (section == 5 && item == 0) {
            newIntent.setClass(owner.activity, Varizjayeze.class);
        } else if (section == 5 && item == 1) {
            newIntent.setClass(owner.activity, Varizdaraee.class);
        } else if (section == 5 && item == 2) {
            newIntent.setClass(owner.activity, Varizporsant.class);
        } else if (section == 5 && item == 3) {
            newIntent.setClass(owner.activity, VarizporsantBeDaraee.class);
        } else if (section == 5 && item == 4) {
            newIntent.setClass(owner.activity, enteghalvajh.class);
        }

        if (section == 6 && item == 0) {
            newIntent.setClass(owner.activity, ettelaeeye.class);
        }

        if (section == 7 && item == 0) {
            // db.unf holds the saved login. Without it the login screen is started and this
            // activity finished, and nothing else is started.
            File f = new File(G.dataDir + "/db.unf");
            if (f.exists()) {
                // loadedValues is shared static state, so it is cleared before loadDatabase
                // refills it. Index 1 is then passed through modiriatform.decodeBase64 to give the
                // user name. get(1) has no bounds check here, so loadDatabase must leave at least
                // two entries.
                modiriatform.loadedValues.clear();
                owner.activity.loadDatabase();
                owner.activity.userName = modiriatform.decodeBase64((String) modiriatform.loadedValues.get(1));
            } else {
                Intent intPic1 = new Intent(owner.activity, login.class);
                owner.activity.startActivity(intPic1);
                owner.activity.finish();
                return;
            }
            // The decoded name is encrypted with Crypto before it is sent. If encryption throws,
            // the trace is printed and userName keeps the decoded value, which is then sent
            // instead.
            Crypto cr1 = new Crypto();
            try {
                owner.activity.userName = cr1.encrypt(owner.activity.userName, Crypto.generateKey("YOUR_KEY"));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // A new Intent replaces the one built above and opens Opera with address
            // Registeredit.aspx. ezafeh holds code_shakhss= followed by the encrypted name, and
            // code_shakhs carries the same name on its own.
            newIntent = new Intent(owner.activity, Opera.class);
            newIntent.putExtra("address", "Registeredit.aspx");
            newIntent.putExtra("ezafeh", "code_shakhss=" + owner.activity.userName);
            newIntent.putExtra("code_shakhs", owner.activity.userName);
        }

        // Section 8 entries finish this activity before the shared startActivity below. finish
        // does not end this method, so the launch still runs.
        if (section == 8 && item == 0) {
            newIntent.setClass(owner.activity, listphotokol.class);
            owner.activity.finish();
        } else if (section == 8 && item == 1) {
            newIntent.setClass(owner.activity, javabie.class);
            owner.activity.finish();
        } else if (section == 8 && item == 2) {
            newIntent.setClass(owner.activity, javabieserver.class);
            owner.activity.finish();
        }

        if (section == 9 && item == 0) {
            // Section 9 item 0 repeats the login check of section 7 and returns early to the login
            // screen when the file is missing.
            File f = new File(G.dataDir + "/db.unf");
            String name = "";
            if (f.exists()) {
                modiriatform.loadedValues.clear();
                owner.activity.loadDatabase();
                owner.activity.userName = modiriatform.decodeBase64((String) modiriatform.loadedValues.get(1));
                // Index 0 is read as well, through the same decode, and becomes the name sent
                // below.
                name = modiriatform.decodeBase64((String) modiriatform.loadedValues.get(0));
            } else {
                Intent intPic1 = new Intent(owner.activity, login.class);
                owner.activity.startActivity(intPic1);
                owner.activity.finish();
                return;
            }
            new Crypto();
            try {
                owner.activity.userName = owner.activity.userName;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Opens Opera with address TeamGroup.aspx. ezafeh carries namefamily= followed by the
            // decoded index-0 name, and code_shakhs carries the decoded user name without
            // encryption.
            newIntent = new Intent(owner.activity, Opera.class);
            newIntent.putExtra("address", "TeamGroup.aspx");
            newIntent.putExtra("ezafeh", "namefamily=" + name);
            newIntent.putExtra("code_shakhs", owner.activity.userName);
        } else if (section == 9 && item == 1) {
            newIntent.setClass(owner.activity, teamgroup.class);
            owner.activity.finish();
        } else if (section == 9 && item == 2) {
            newIntent.setClass(owner.activity, teamgroupsabtbaidteam.class);
            owner.activity.finish();
        } else if (section == 9 && item == 3) {
            newIntent.setClass(owner.activity, teamgroupozvtaeed.class);
            owner.activity.finish();
        } else if (section == 9 && item == 4) {
            newIntent.setClass(owner.activity, teamgroupozvtaeedfaal.class);
            owner.activity.finish();
        } else if (section == 9 && item == 5) {
            newIntent.setClass(owner.activity, teamgroupdel.class);
            owner.activity.finish();
        } else if (section == 9 && item == 6) {
            newIntent.setClass(owner.activity, groupform.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 9 && item == 7) {
            newIntent.setClass(owner.activity, groupformsahm.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 9 && item == 8) {
            newIntent.setClass(owner.activity, groupformfaaltobarge.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 9 && item == 9) {
            newIntent.setClass(owner.activity, groupformarchive.class);
            newIntent.putExtra("noe", "9");
        } else if (section == 9 && item == 6) {
            owner.activity.finish();
            ToastHelper.showFailToast(owner.activity.getApplicationContext(), "\u0641\u0642\u0637 \u0645\u0633\u0627\u0628\u0642\u0627\u062a \u0633\u06cc\u0632\u062f\u0647 \u0628\u0627\u0632\u06cc \u0641\u0639\u0644\u0627 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0631\u0627 \u062f\u0627\u0631\u062f");
            newIntent.setClass(owner.activity, modiriatform.class);
        } else if (section == 9 && item == 7) {
            owner.activity.finish();
            ToastHelper.showFailToast(owner.activity.getApplicationContext(), "\u0641\u0642\u0637 \u0645\u0633\u0627\u0628\u0642\u0627\u062a \u0633\u06cc\u0632\u062f\u0647 \u0628\u0627\u0632\u06cc \u0641\u0639\u0644\u0627 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0631\u0627 \u062f\u0627\u0631\u062f");
            newIntent.setClass(owner.activity, modiriatform.class);
        } else if (section == 9 && item == 8) {
            owner.activity.finish();
            ToastHelper.showFailToast(owner.activity.getApplicationContext(), "\u0641\u0642\u0637 \u0645\u0633\u0627\u0628\u0642\u0627\u062a \u0633\u06cc\u0632\u062f\u0647 \u0628\u0627\u0632\u06cc \u0641\u0639\u0644\u0627 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0631\u0627 \u062f\u0627\u0631\u062f");
            newIntent.setClass(owner.activity, modiriatform.class);
        } else if (section == 9 && item == 9) {
            owner.activity.finish();
            ToastHelper.showFailToast(owner.activity.getApplicationContext(), "\u0641\u0642\u0637 \u0645\u0633\u0627\u0628\u0642\u0627\u062a \u0633\u06cc\u0632\u062f\u0647 \u0628\u0627\u0632\u06cc \u0641\u0639\u0644\u0627 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0631\u0627 \u062f\u0627\u0631\u062f");
            newIntent.setClass(owner.activity, modiriatform.class);
        } else if (section == 9 && item == 10) {
            owner.activity.finish();
            ToastHelper.showFailToast(owner.activity.getApplicationContext(), "\u0641\u0642\u0637 \u0645\u0633\u0627\u0628\u0642\u0627\u062a \u0633\u06cc\u0632\u062f\u0647 \u0628\u0627\u0632\u06cc \u0641\u0639\u0644\u0627 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0631\u0627 \u062f\u0627\u0631\u062f");
            newIntent.setClass(owner.activity, modiriatform.class);
        }

        // Section 10 items 0 to 3 each finish this activity and open one of four screens.
        if (section == 10 && item == 0) {
            newIntent.setClass(owner.activity, soalfarhangi.class);
            owner.activity.finish();
        } else if (section == 10 && item == 1) {
            newIntent.setClass(owner.activity, farhangilistemroz.class);
            owner.activity.finish();
        } else if (section == 10 && item == 2) {
            newIntent.setClass(owner.activity, farhangilistkolindore.class);
            owner.activity.finish();
        } else if (section == 10 && item == 3) {
            newIntent.setClass(owner.activity, farhangilistemtiaz.class);
            owner.activity.finish();
        }

        // Deletes the saved login file and then ends the whole process with System.exit, whether
        // or not the delete succeeded.
        if (section == 11 && item == 0) {
            File f = new File(G.dataDir + "/db.unf");
            f.delete();
            System.exit(0);
        }

        // Section 11 never reaches this launch: item 0 has already exited, and its other items set
        // nothing. For other sections the Intent built above is started here, once per click.
        if (section != 11) owner.activity.startActivity(newIntent);
    }
}
