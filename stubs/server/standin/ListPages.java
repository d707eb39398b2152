package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Part of the stand-in server: server lists: accounts, manager forms, archives, pictured forms, messages and comments. */
final class ListPages {

    private ListPages() {
    }

    static void register() {
        StandInServer.page("hesabdari.aspx", f -> page(f, mine(f, "hesab", true),
                "sh_barge", "noe", "Codepeigiri", "DateVariz", "mablagh", "dore"));
        StandInServer.page("modir.aspx", f -> page(f, forms(f, "open"), "sh_barge", "dore", "faal", "mablagh"));
        StandInServer.page("Archive.aspx", f -> page(f, forms(f, null), "sh_barge", "dore", "faal", "mablagh"));
        StandInServer.page("tArchive.aspx", f -> page(f, forms(f, "corrected"), "sh_barge", "dore", "emtiaz", "faal", "mablagh"));
        StandInServer.page("tasvirbarge.aspx", f -> page(f, StandInServer.rows("barge"), "id", "onvan", "weblogs"));
        StandInServer.page("messageshow.aspx", f -> page(f, messages(f), "id", "matn", "dates"));

        // Deletes answer ok<serial, or notok when the row is not the user's (or not there).
        StandInServer.page("modirDel.aspx", f -> removeForm(f, "open"));
        StandInServer.page("archiveDel.aspx", f -> f.containsKey("enamad") ? removeForm(f, null) : removeBySerial(f));
        StandInServer.page("archiveDelkoli.aspx", f -> {
            int removed = 0;
            for (Iterator<Map<String, String>> it = StandInServer.rows("form").iterator(); it.hasNext(); ) {
                Map<String, String> row = it.next();
                if (row.get("code").equals(userCode(f)) && row.get("noe").equals(f.get("noe"))) {
                    it.remove();
                    removed++;
                }
            }
            return removed > 0 ? "ok<" + removed : "notok<0";
        });
        StandInServer.page("messageDel.aspx", f -> {
            Map<String, String> row = StandInServer.find("message", "id", f.get("id"));
            if (row == null || !userCode(f).equals(row.get("code"))) {
                return "notok<0";
            }
            StandInServer.rows("message").remove(row);
            return "ok<" + row.get("id");
        });
        StandInServer.page("messagesend.aspx", f -> {
            String text = f.getOrDefault("message", "").trim();
            if (StandInServer.find("user", "code", userCode(f)) == null || text.isEmpty()) {
                return "notok,0";
            }
            Map<String, String> comment = new java.util.LinkedHashMap<>();
            comment.put("code", userCode(f));
            comment.put("matn", text);
            StandInServer.rows("comment").add(comment);
            return "ok," + StandInServer.rows("comment").size();
        });
    }

    /** The user code at the start of code_shakhs; the app may append a marker and a row number. */
    static String userCode(Map<String, String> f) {
        String code = f.getOrDefault("code_shakhs", "");
        int end = 0;
        while (end < code.length() && Character.isDigit(code.charAt(end))) {
            end++;
        }
        return code.substring(0, end);
    }

    private static List<Map<String, String>> mine(Map<String, String> f, String table, boolean byNoe) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : StandInServer.rows(table)) {
            if (row.get("code").equals(userCode(f)) && (!byNoe || row.get("noe").equals(f.get("noe")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's forms of the kind noe; with a state, only those in it. */
    private static List<Map<String, String>> forms(Map<String, String> f, String state) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : mine(f, "form", true)) {
            if (state == null || state.equals(row.get("state"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** noe 0: the user's own messages; otherwise the notices that everyone gets (code 0). */
    private static List<Map<String, String>> messages(Map<String, String> f) {
        String to = "0".equals(f.get("noe")) ? userCode(f) : "0";
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : StandInServer.rows("message")) {
            if (to.equals(row.get("code"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String removeForm(Map<String, String> f, String state) {
        for (Map<String, String> row : forms(f, state)) {
            if (row.get("sh_barge").equals(f.get("sh_barge"))) {
                StandInServer.rows("form").remove(row);
                return "ok<" + row.get("sh_barge");
            }
        }
        return "notok<0";
    }

    private static String removeBySerial(Map<String, String> f) {
        Map<String, String> row = StandInServer.find("form", "sh_barge", f.get("sh_barge"));
        if (row == null || !row.get("noe").equals(f.get("noe"))) {
            return "notok<0";
        }
        StandInServer.rows("form").remove(row);
        return "ok<" + row.get("sh_barge");
    }

    /** One page of rows, Offset and Limit from the query, as {"data":[{...},...]}. */
    static String page(Map<String, String> f, List<Map<String, String>> rows, String... keys) {
        int offset = (int) HomePages.number(f.getOrDefault("Offset", "0"));
        int limit = f.containsKey("Limit") ? (int) HomePages.number(f.get("Limit")) : 10;
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            json.append(i > offset ? "," : "").append('{');
            for (int k = 0; k < keys.length; k++) {
                json.append(k > 0 ? "," : "").append(quote(keys[k])).append(':')
                        .append(quote(rows.get(i).getOrDefault(keys[k], "")));
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.append('"').toString();
    }
}
