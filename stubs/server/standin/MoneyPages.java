package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in server: money screens, payment and profile. The balances live in the user rows (jayeze = prize,
 * daraee = balance, porsant = commission), so a payout or a transfer changes what mojodi.aspx
 * reports next; payouts are kept in the table "payout".
 */
final class MoneyPages {

    private MoneyPages() {
    }

    static void register() {
        // Prize moved into the balance (the app asks at least 100): ok, or notpool,<prize>.
        StandInServer.page("varizdaraee.aspx", f -> move(f, "jayeze", "daraee", 100));
        // Prize paid out to the user's card (the app asks at least 20000): ok, notpool,<prize>,notpool
        // when the prize is short, notpool,<prize>,x2 when the user has no 16-digit card.
        StandInServer.page("varizpool.aspx", f -> {
            Map<String, String> user = StandInServer.find("user", "code", f.get("code_shakhs"));
            if (user == null) {
                return "nouser";
            }
            Map<String, String> card = StandInServer.find("card", "code", user.get("code"));
            if (card == null || !card.get("number").matches("\\d{16}")) {
                return "notpool," + user.get("jayeze") + ",x2";
            }
            String answer = move(f, "jayeze", null, 20000);
            return answer.startsWith("notpool") ? answer + ",notpool" : answer;
        });
        // Commission paid out, and commission moved into the balance: ok, or notpool,<commission>.
        StandInServer.page("varizporsant.aspx", f -> move(f, "porsant", null, 1));
        StandInServer.page("varizporsantbedaraee.aspx", f -> move(f, "porsant", "daraee", 1));
        // The name of an active user by code: ok<name, or notcode.
        StandInServer.page("getcodekarbar.aspx", f -> {
            Map<String, String> user = StandInServer.find("user", "code", f.get("code_shakhs"));
            return user == null || !"1".equals(user.get("faal")) ? "notcode" : "ok<" + user.get("name");
        });
        // Balance moved from code_shakhs to code_enteghal (at least 1000, not to oneself): ok, or
        // notpool,<balance> when short.
        StandInServer.page("enteghalvajh.aspx", f -> {
            Map<String, String> from = StandInServer.find("user", "code", f.get("code_shakhs"));
            Map<String, String> to = StandInServer.find("user", "code", f.get("code_enteghal"));
            long pool = HomePages.number(f.get("pool"));
            if (from == null || to == null || from == to || !"1".equals(to.get("faal")) || pool < 1000) {
                return "notok";
            }
            long balance = HomePages.number(from.get("daraee"));
            if (pool > balance) {
                return "notpool," + balance;
            }
            from.put("daraee", String.valueOf(balance - pool));
            to.put("daraee", String.valueOf(HomePages.number(to.get("daraee")) + pool));
            return "ok";
        });
        // The payment page (a billing service): unpaid unless the table "payment" holds a row
        // code=<code>, state=paid, which only a test puts there.
        StandInServer.page("mellatp.aspx", f -> {
            String code = decrypt(f.get("code_shakhs"), "YOUR_ENCRYPTION_KEY");
            Map<String, String> user = code == null ? null : StandInServer.find("user", "code", code);
            if (user == null) {
                return "<html><body><p>unknown user</p></body></html>";
            }
            for (Map<String, String> row : StandInServer.rows("payment")) {
                if (code.equals(row.get("code")) && "paid".equals(row.get("state"))) {
                    return "<html><body><p>paid: " + user.get("name") + "</p></body></html>";
                }
            }
            return "<html><body><p>unpaid: " + user.get("name") + "</p>"
                    + "<form method=\"post\" action=\"https://bank.example/pay\"><input name=\"amount\"/>"
                    + "<input type=\"submit\"/></form></body></html>";
        });
        // Profile of editprofile: GET username= gives name|family|password|email|status| (status a
        // active, b blocked, d disabled); a POST with name also saves the fields and answers updated.
        StandInServer.page("update.php", f -> {
            Map<String, String> profile = profile(f.get("username"));
            if (profile == null) {
                return "";
            }
            if (f.containsKey("name")) {
                for (String key : new String[] {"name", "family", "password", "email"}) {
                    profile.put(key, f.getOrDefault(key, ""));
                }
                return "updated";
            }
            return profile.get("name") + "|" + profile.get("family") + "|" + profile.get("password") + "|"
                    + profile.get("email") + "|" + profile.get("status") + "|";
        });
    }

    /** Takes pool from the user's field, adds it to another field (or pays it out when null). */
    private static String move(Map<String, String> f, String from, String to, long least) {
        Map<String, String> user = StandInServer.find("user", "code", f.get("code_shakhs"));
        long pool = HomePages.number(f.get("pool"));
        if (user == null || pool < least) {
            return "notok";
        }
        long have = HomePages.number(user.get(from));
        if (pool > have) {
            return "notpool," + have;
        }
        user.put(from, String.valueOf(have - pool));
        if (to != null) {
            user.put(to, String.valueOf(HomePages.number(user.get(to)) + pool));
        } else {
            Map<String, String> payout = new LinkedHashMap<>();
            payout.put("code", user.get("code"));
            payout.put("from", from);
            payout.put("mablagh", String.valueOf(pool));
            StandInServer.rows("payout").add(payout);
        }
        return "ok";
    }

    /** The profile row of a user name, made from the user row on first use. */
    private static Map<String, String> profile(String username) {
        Map<String, String> profile = StandInServer.find("profile", "username", username);
        Map<String, String> user = StandInServer.find("user", "username", username);
        if (profile == null && user != null) {
            String[] name = user.get("name").split(" ", 2);
            profile = new LinkedHashMap<>();
            profile.put("username", username);
            profile.put("name", name[0]);
            profile.put("family", name.length > 1 ? name[1] : "");
            profile.put("password", user.get("password"));
            profile.put("email", username + "@mail.example");
            profile.put("status", "1".equals(user.get("faal")) ? "a" : "d");
            StandInServer.rows("profile").add(profile);
        }
        return profile;
    }

    /** Reads a code the app encrypted with Crypto (AES from the pass phrase, URL-safe Base64). */
    static String decrypt(String text, String passPhrase) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(passPhrase.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
            return new String(cipher.doFinal(Base64.getUrlDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
