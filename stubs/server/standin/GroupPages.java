package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the stand-in server: group purchase forms and team groups. */
final class GroupPages {

    private GroupPages() {
    }

    static void register() {
        StandInServer.page("groupform.aspx", f -> ListPages.page(f, groupForms(f, "open"), "sh_barge", "dore", "SB", "mablagh"));
        StandInServer.page("groupformfaal.aspx", f -> ListPages.page(f, groupForms(f, "active"), "sh_barge", "dore", "mablagh"));
        StandInServer.page("Archivegroup.aspx", f -> ListPages.page(f, groupForms(f, "archived"), "sh_barge", "dore", "faal", "mablagh"));
        // A share of an open group form, paid from the balance: ok<serial, mojodi when it falls short.
        // A form holds ten shares; the share that fills it makes it active.
        StandInServer.page("groupformsabt.aspx", f -> {
            Map<String, String> user = StandInServer.find("user", "code", ListPages.userCode(f));
            Map<String, String> form = StandInServer.find("gform", "sh_barge", f.get("sh_barge"));
            long shares = HomePages.number(f.getOrDefault("sahm", ""));
            long taken = HomePages.number(form == null ? "0" : form.get("SB"));
            if (user == null || form == null || !"open".equals(form.get("state")) || shares < 1 || shares > 8 || taken + shares > 10) {
                return "notok<0";
            }
            long price = shares * HomePages.number(form.get("mablagh"));
            long balance = HomePages.number(user.get("daraee"));
            if (balance < price) {
                return "mojodi<0";
            }
            user.put("daraee", String.valueOf(balance - price));
            form.put("SB", String.valueOf(taken + shares));
            if (taken + shares == 10) {
                form.put("state", "active");
            }
            Map<String, String> share = new LinkedHashMap<>();
            share.put("code", user.get("code"));
            share.put("sh_barge", form.get("sh_barge"));
            share.put("sahm", String.valueOf(shares));
            StandInServer.rows("share").add(share);
            return "ok<" + form.get("sh_barge");
        });

        StandInServer.page("teamgrouplist.aspx", f -> ListPages.page(f, StandInServer.rows("team"), "teamname", "idteam", "capitan"));
        StandInServer.page("TeamgroupListuser.aspx", f -> ListPages.page(f, members(f, "wait"), "idteamozv", "code_shakhs", "namefamily"));
        StandInServer.page("TeamgroupListuserfaal.aspx", f -> ListPages.page(f, members(f, "active"), "idteamozv", "code_shakhs", "namefamily"));
        StandInServer.page("teamgroupozviat.aspx", GroupPages::join);
        StandInServer.page("teamgrouplistsabtbaidteam.aspx", GroupPages::join);
        // The team of the user: ok<1<name when active, ok<0<name while waiting, notozv<0 when none.
        StandInServer.page("ozvkodamteam.aspx", f -> {
            Map<String, String> member = StandInServer.find("member", "code_shakhs", ListPages.userCode(f));
            if (member == null) {
                return "notozv<0";
            }
            Map<String, String> team = StandInServer.find("team", "idteam", member.get("idteam"));
            return "ok<" + ("active".equals(member.get("state")) ? "1" : "0") + "<" + team.get("teamname");
        });
        StandInServer.page("teamgrouplistdel.aspx", f -> {
            Map<String, String> member = StandInServer.find("member", "code_shakhs", ListPages.userCode(f));
            return member != null && StandInServer.rows("member").remove(member) ? "ok" : "ozvdup";
        });
        StandInServer.page("TeamgroupListusertaed.aspx", f -> setMember(f, "active"));
        // The captain (code_shakhs) confirms a member of the team.
        StandInServer.page("teamgroupozviattaed.aspx", f -> {
            Map<String, String> member = StandInServer.find("member", "idteamozv", f.get("idteamozv"));
            Map<String, String> team = member == null ? null : StandInServer.find("team", "idteam", member.get("idteam"));
            return team != null && team.get("capitan").equals(ListPages.userCode(f)) ? setMember(f, "active") : "notok";
        });
        StandInServer.page("TeamgroupListuserhazf.aspx", f -> setMember(f, null));
    }

    private static List<Map<String, String>> groupForms(Map<String, String> f, String state) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : StandInServer.rows("gform")) {
            if (state.equals(row.get("state")) && row.get("noe").equals(f.get("noe"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Members of the team whose captain asks, in the given state. */
    private static List<Map<String, String>> members(Map<String, String> f, String state) {
        Map<String, String> team = StandInServer.find("team", "capitan", ListPages.userCode(f));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : StandInServer.rows("member")) {
            if (team != null && team.get("idteam").equals(row.get("idteam")) && state.equals(row.get("state"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A request to join team idteam: ok, ozvdup when the user is in a team already, notok when no such team. */
    private static String join(Map<String, String> f) {
        String code = ListPages.userCode(f);
        if (StandInServer.find("team", "idteam", f.get("idteam")) == null || StandInServer.find("user", "code", code) == null) {
            return "notok";
        }
        if (StandInServer.find("member", "code_shakhs", code) != null) {
            return "ozvdup";
        }
        Map<String, String> member = new LinkedHashMap<>();
        long last = 9000;
        for (Map<String, String> row : StandInServer.rows("member")) {
            last = Math.max(last, HomePages.number(row.get("idteamozv")));
        }
        member.put("idteamozv", String.valueOf(last + 1));
        member.put("idteam", f.get("idteam"));
        member.put("code_shakhs", code);
        member.put("namefamily", f.getOrDefault("namefamily", ""));
        member.put("state", "wait");
        StandInServer.rows("member").add(member);
        return "ok";
    }

    /** Confirms a member (state active) or, with no state, removes it. */
    private static String setMember(Map<String, String> f, String state) {
        Map<String, String> member = StandInServer.find("member", "idteamozv", f.get("idteamozv"));
        if (member == null) {
            return "notok";
        }
        if (state == null) {
            StandInServer.rows("member").remove(member);
        } else {
            member.put("state", state);
        }
        return "ok";
    }
}
