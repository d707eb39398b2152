package standin;

import java.util.Map;

/** Part of the stand-in server: home screens: the balance and the information rows. */
final class HomePages {

    private HomePages() {
    }

    static void register() {
        // The newest information row past the one the app has: matn,ids,kind,date; 0,0,0,0 when none.
        StandInServer.page("push.aspx", f -> {
            long last = number(f.get("idslast"));
            Map<String, String> newest = null;
            for (Map<String, String> row : StandInServer.rows("info")) {
                long ids = number(row.get("ids"));
                if (ids > last && (newest == null || ids > number(newest.get("ids")))) {
                    newest = row;
                }
            }
            return newest == null ? "0,0,0,0" : newest.get("matn") + "," + newest.get("ids") + ",0," + newest.get("date");
        });
        // The balances of the user whose code is posted (index1 and the money screens post the same
        // raw body code_shakhs=<code>): ok,jayeze,daraee,porsant; notfaal for a disabled user.
        StandInServer.page("mojodi.aspx", f -> {
            Map<String, String> user = StandInServer.find("user", "code", f.get("code_shakhs"));
            if (user == null) {
                return "nouser";
            }
            if ("0".equals(user.get("faal"))) {
                return "notfaal";
            }
            return "ok," + user.get("jayeze") + "," + user.get("daraee") + "," + user.get("porsant");
        });
    }

    static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
