package standin;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/** Part of the stand-in server: prediction forms: rounds (team names, deadline) and submitted patterns. */
final class FormPages {

    private FormPages() {
    }

    /** Each form's submit page and the kind (noe) of round it registers in. */
    private static final String[][] SUBMIT_PAGES = {
        {"r13.aspx", "9"}, {"r13group.aspx", "9"}, {"m14-2.aspx", "4"}, {"p14.aspx", "1"},
        {"m15.aspx", "5"}, {"p15.aspx", "8"}, {"p16.aspx", "3"}, {"pm20.aspx", "7"},
    };

    static void register() {
        for (String page : new String[] {"team.aspx", "team13.aspx", "team14m.aspx", "team14p.aspx", "team15m.aspx", "team15p.aspx", "team16.aspx"}) {
            StandInServer.page(page, FormPages::round);
        }
        for (String[] page : SUBMIT_PAGES) {
            StandInServer.page(page[0], f -> submit(f, page[1]));
        }
    }

    /**
     * The round of kind noe: status<home names<away names<x<deadline (yyyy,M,d,H,m)<total-c1-...,
     * where total is how many forms the round holds and ci how many tick box i; noteam<0 when none.
     */
    private static String round(Map<String, String> f) {
        Map<String, String> round = StandInServer.find("round", "noe", f.get("noe"));
        if (round == null) {
            return "noteam<0";
        }
        String[] home = round.get("home").split("\\|");
        String[] away = round.get("away").split("\\|");
        int boxes = 3 * home.length;
        int total = 0;
        int[] ticks = new int[boxes];
        for (Map<String, String> form : StandInServer.rows("form")) {
            if (round.get("noe").equals(form.get("noe")) && round.get("dore").equals(form.get("dore")) && form.containsKey("tik")) {
                total++;
                String[] marks = form.get("tik").split(",");
                for (int i = 0; i < boxes && i < marks.length; i++) {
                    ticks[i] += "l".equals(marks[i]) ? 1 : 0;
                }
            }
        }
        StringBuilder answer = new StringBuilder("ok");
        for (String name : home) {
            answer.append('<').append(name);
        }
        for (String name : away) {
            answer.append('<').append(name);
        }
        answer.append("<x<").append(round.get("deadline")).append('<').append(total);
        for (int tick : ticks) {
            answer.append('-').append(tick);
        }
        return answer.toString();
    }

    /**
     * A pattern (tik: l for a ticked box, m for an empty one, three a row) checked and kept:
     * oks,serial; or gheirefaal, shtamam (deadline past), khali (a row without a tick), tekrar
     * (sent before) or mojodi (balance short of the price), each as word,0.
     */
    private static String submit(Map<String, String> f, String noe) {
        Map<String, String> user = StandInServer.find("user", "code", ListPages.userCode(f));
        Map<String, String> round = StandInServer.find("round", "noe", noe);
        if (user == null || !"1".equals(user.get("faal"))) {
            return "gheirefaal,0";
        }
        if (round == null || LocalDateTime.now().isAfter(deadline(round.get("deadline")))) {
            return "shtamam,0";
        }
        String[] marks = f.getOrDefault("tik", "").split(",");
        int rows = round.get("home").split("\\|").length;
        if (marks.length != 3 * rows) {
            return "khali,0";
        }
        long ways = 1;
        for (int r = 0; r < rows; r++) {
            int ticked = 0;
            for (int b = 0; b < 3; b++) {
                ticked += "l".equals(marks[3 * r + b]) ? 1 : 0;
            }
            ways *= ticked;
        }
        if (ways == 0) {
            return "khali,0";
        }
        for (Map<String, String> form : StandInServer.rows("form")) {
            if (user.get("code").equals(form.get("code")) && noe.equals(form.get("noe")) && f.get("tik").equals(form.get("tik"))) {
                return "tekrar,0";
            }
        }
        long price = Math.max(960, ways * HomePages.number(round.get("unit")));
        if ("7".equals(noe)) { // pm20 (r20pm): the product over 20 rows divided by 10, at least 1037
            price = Math.max(1037, ways * HomePages.number(round.get("unit")) / 10);
        }
        long balance = HomePages.number(user.get("daraee"));
        if (balance < price) {
            return "mojodi,0";
        }
        user.put("daraee", String.valueOf(balance - price));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("code", user.get("code"));
        form.put("noe", noe);
        form.put("sh_barge", String.valueOf(10000 + StandInServer.rows("form").size() + 1));
        form.put("dore", round.get("dore"));
        form.put("faal", "true");
        form.put("mablagh", String.valueOf(price));
        form.put("state", "open");
        form.put("tik", f.get("tik"));
        StandInServer.rows("form").add(form);
        return "oks," + form.get("sh_barge");
    }

    private static LocalDateTime deadline(String text) {
        String[] p = text.split(",");
        return LocalDateTime.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
                Integer.parseInt(p[3]), Integer.parseInt(p[4]));
    }
}
