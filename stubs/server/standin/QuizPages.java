package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in server: cultural quiz, answer sheets and links. Questions are the table "soal" (dore, soal, goz1..goz4,
 * sahih = the right option, faal=1 for the open question), answers the table "javab" (code, dore,
 * gozine, dates), answer sheets "javabie" (dore, noe, codes), photokol rounds "photokol", shrine
 * links "haramlink" and weblog links "weblink".
 */
final class QuizPages {

    private QuizPages() {
    }

    static void register() {
        // The open question: ok<question<opt1<opt2<opt3<opt4<dore, or notsoal<0 when none is open.
        StandInServer.page("soalfarhangi.aspx", f -> {
            Map<String, String> soal = StandInServer.find("soal", "faal", "1");
            return soal == null ? "notsoal<0" : "ok<" + soal.get("soal") + "<" + soal.get("goz1") + "<" + soal.get("goz2")
                    + "<" + soal.get("goz3") + "<" + soal.get("goz4") + "<" + soal.get("dore");
        });
        // An answer (gozine 1-4) to the open question dore: ok, sabtgh when this user already
        // answered it, gheirefaal when that question is not open.
        StandInServer.page("soalfarhangisabt.aspx", f -> {
            Map<String, String> soal = StandInServer.find("soal", "dore", f.get("dore"));
            String code = f.get("code_shakhs");
            if (soal == null || !"1".equals(soal.get("faal")) || StandInServer.find("user", "code", code) == null
                    || !f.getOrDefault("gozine", "").matches("[1-4]")) {
                return "gheirefaal";
            }
            if (answer(code, soal.get("dore")) != null) {
                return "sabtgh";
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("code", code);
            row.put("dore", soal.get("dore"));
            row.put("gozine", f.get("gozine"));
            row.put("dates", "1405/09/21");
            StandInServer.rows("javab").add(row);
            return "ok";
        });
        // The user's answers, the right option shown once the question is closed.
        StandInServer.page("soalfarhangilistkol.aspx", f -> ListPages.page(f, answers(f.get("code_shakhs"), false),
                "dores", "soals", "goz1s", "goz2s", "goz3s", "goz4s", "gozines", "gozsahih", "dates"));
        // The user's answers to the open question.
        StandInServer.page("soalfarhangilistemroz.aspx", f -> ListPages.page(f, answers(f.get("code_shakhs"), true),
                "dores", "soals", "goz1s", "goz2s", "goz3s", "goz4s", "gozines", "dates"));
        // Each user's count of right answers to closed questions, highest first.
        StandInServer.page("soalfarhangiemtiaz.aspx", f -> ListPages.page(f, scores(), "code_shakhs", "emtiaz"));
        // The answer sheet of a round: twenty codes joined by %, or zert when there is none yet.
        StandInServer.page("getjavabie.aspx", f -> {
            for (Map<String, String> row : StandInServer.rows("javabie")) {
                if (row.get("dore").equals(f.get("dore")) && row.get("noe").equals(f.get("noe"))) {
                    return row.get("codes");
                }
            }
            return "zert";
        });
        // The photokol rounds; link is the zip of that round's forms (photokol.zip below).
        StandInServer.page("listphotokol.aspx", f -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> row : StandInServer.rows("photokol")) {
                Map<String, String> shown = new LinkedHashMap<>(row);
                shown.put("link", "http://app.bookquiz.example/photokol.zip?doresite=" + row.get("doresite") + "&noe=" + row.get("noe"));
                rows.add(shown);
            }
            return ListPages.page(f, rows, "link", "doresite", "noe", "doreweblog", "tedadaval", "tedaddovom",
                    "mablaghkol", "tedadkol", "dates");
        });
        // A round's forms: a zip holding one entry "database", the SQLite file photokol.db beside
        // this server (tables team, gavabie, barge and the view tashih that scores each form
        // against the answer sheet in gavabie).
        StandInServer.file("photokol.zip", f -> {
            boolean known = false;
            for (Map<String, String> row : StandInServer.rows("photokol")) {
                known |= row.get("doresite").equals(f.get("doresite")) && row.get("noe").equals(f.get("noe"));
            }
            if (!known) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("database"));
                zip.write(Files.readAllBytes(beside("photokol.db")));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        });
        // Shrine cameras: {"data":[{"link":"url,name,isLocal"}]}.
        StandInServer.page("haram.aspx", f -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> row : StandInServer.rows("haramlink")) {
                Map<String, String> shown = new LinkedHashMap<>();
                shown.put("link", row.get("url") + "," + row.get("name") + "," + row.get("local"));
                rows.add(shown);
            }
            return ListPages.page(f, rows, "link");
        });
        // The weblog links page shown in the app's browser.
        StandInServer.page("linklink.aspx", f -> {
            StringBuilder html = new StringBuilder("<html><body><ul>");
            for (Map<String, String> row : StandInServer.rows("weblink")) {
                html.append("<li><a href=\"").append(row.get("url")).append("\">").append(row.get("onvan")).append("</a></li>");
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    private static Map<String, String> answer(String code, String dore) {
        for (Map<String, String> row : StandInServer.rows("javab")) {
            if (row.get("code").equals(code) && row.get("dore").equals(dore)) {
                return row;
            }
        }
        return null;
    }

    /** The user's answers joined with their questions: only the open one when open is true. */
    private static List<Map<String, String>> answers(String code, boolean open) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> javab : StandInServer.rows("javab")) {
            Map<String, String> soal = StandInServer.find("soal", "dore", javab.get("dore"));
            boolean isOpen = soal != null && "1".equals(soal.get("faal"));
            if (soal == null || !javab.get("code").equals(code) || (open && !isOpen)) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("dores", soal.get("dore"));
            row.put("soals", soal.get("soal"));
            for (int i = 1; i <= 4; i++) {
                row.put("goz" + i + "s", soal.get("goz" + i));
            }
            row.put("gozines", javab.get("gozine"));
            row.put("gozsahih", isOpen ? "-" : soal.get("sahih"));
            row.put("dates", javab.get("dates"));
            rows.add(row);
        }
        return rows;
    }

    private static List<Map<String, String>> scores() {
        Map<String, Integer> score = new LinkedHashMap<>();
        for (Map<String, String> javab : StandInServer.rows("javab")) {
            Map<String, String> soal = StandInServer.find("soal", "dore", javab.get("dore"));
            boolean right = soal != null && !"1".equals(soal.get("faal")) && soal.get("sahih").equals(javab.get("gozine"));
            score.merge(javab.get("code"), right ? 1 : 0, Integer::sum);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        score.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("code_shakhs", e.getKey());
            row.put("emtiaz", String.valueOf(e.getValue()));
            rows.add(row);
        });
        return rows;
    }

    /** A data file shipped beside this server (and data.txt). */
    static Path beside(String name) throws IOException {
        Path here = Paths.get("stubs", "server", "standin", name);
        if (Files.exists(here)) {
            return here;
        }
        Path data = Paths.get(System.getProperty("standin.data", "data.txt")).toAbsolutePath();
        return data.resolveSibling(name);
    }
}
