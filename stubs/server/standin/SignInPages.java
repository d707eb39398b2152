package standin;

import java.util.Map;

/** Part of the stand-in server: sign-in pages: login, forgotten password, and the registration page shown in the app's browser. */
final class SignInPages {

    private SignInPages() {
    }

    static void register() {
        // ok<code<name<phone<city for a right pair; anything else is refused.
        StandInServer.page("login.aspx", f -> {
            Map<String, String> user = StandInServer.find("user", "username", f.get("username"));
            if (user == null || !user.get("password").equals(f.get("password"))) {
                return "notok";
            }
            return "ok<" + user.get("code") + "<" + user.get("name") + "<" + user.get("phone") + "<" + user.get("city");
        });
        // oks<phone when a member has that phone, notokozv when none has, notok for a bad request.
        StandInServer.page("forgetpass.aspx", f -> {
            String phone = f.get("tell");
            if (phone == null || phone.isEmpty() || f.get("enamad") == null) {
                return "notok";
            }
            return StandInServer.find("user", "phone", phone) == null ? "notokozv" : "oks<" + phone;
        });
        StandInServer.page("register.aspx", f -> "<html><body><form method=\"post\">"
                + "<input name=\"username\"/><input name=\"password\" type=\"password\"/><input type=\"submit\"/>"
                + "</form></body></html>");
    }
}
