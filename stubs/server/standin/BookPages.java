package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in server: books and podcasts: the categories (table bookcat), the books of a category (table book), one
 * book's page, its cover and its zip, and the purchase. A book is paid for only when the table
 * bookpaid holds a row with the user's code_shakhs and the book's id_book (a test adds it).
 */
final class BookPages {

    private BookPages() {
    }

    static void register() {
        // {"data":[...]} of ten rows from Offset; past the end the array is empty.
        StandInServer.page("bookcategory.aspx", f -> page(f, StandInServer.rows("bookcat"), "IdCategory", "NameCategory"));
        StandInServer.page("bookGetbooklist.aspx", f -> {
            List<Map<String, String>> books = new ArrayList<>();
            for (Map<String, String> row : StandInServer.rows("book")) {
                if (row.get("category").equals(f.get("codecategory"))) {
                    books.add(row);
                }
            }
            return page(f, books, "IdBook", "BookName", "description", "dates", "price", "LinkPicture");
        });
        StandInServer.page("bookGetdata.aspx", f -> {
            Map<String, String> book = StandInServer.find("book", "IdBook", f.get("idpodcast"));
            List<Map<String, String>> one = new ArrayList<>();
            if (book != null) {
                one.add(book);
            }
            return json(one, "BookName", "description", "LinkDownload", "LinkPicture");
        });
        // ok when the user has paid for the book, otherwise nook (the app then opens the payment page).
        StandInServer.page("bookkharid.aspx", f -> {
            for (Map<String, String> row : StandInServer.rows("bookpaid")) {
                if (row.get("code_shakhs").equals(f.get("code_shakhs")) && row.get("id_book").equals(f.get("id_book"))) {
                    return "ok," + f.get("id_book");
                }
            }
            return "nook,0";
        });
        // Each book's cover (a small PNG in the book's colour, its field cover) and its zip (the
        // book's own database beside this file, book7.zip holding book7.db, as the entry "database").
        for (Map<String, String> row : StandInServer.rows("book")) {
            StandInServer.file(row.get("LinkPicture"), f -> png(Integer.parseInt(row.get("cover"), 16)));
            StandInServer.file(row.get("LinkDownload"), f -> zip(row.get("LinkDownload").replace(".zip", ".db")));
        }
    }

    private static String page(Map<String, String> f, List<Map<String, String>> rows, String... keys) {
        int offset = (int) HomePages.number(f.get("Offset"));
        int limit = (int) HomePages.number(f.get("Limit"));
        return json(rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())), keys);
    }

    private static String json(List<Map<String, String>> rows, String... keys) {
        StringBuilder out = new StringBuilder("{\"data\":[");
        for (int i = 0; i < rows.size(); i++) {
            out.append(i > 0 ? ",{" : "{");
            for (int k = 0; k < keys.length; k++) {
                out.append(k > 0 ? "," : "").append('"').append(keys[k]).append("\":\"")
                        .append(rows.get(i).getOrDefault(keys[k], "").replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            out.append('}');
        }
        return out.append("]}").toString();
    }

    private static byte[] zip(String database) throws IOException {
        Path db = QuizPages.beside(database);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("database"));
            zip.write(Files.readAllBytes(db));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A 4x4 PNG of one colour (0xRRGGBB): signature, IHDR, IDAT (deflated rows) and IEND chunks. */
    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 4, 0, 0, 0, 4, 8, 2, 0, 0, 0});
        byte[] raw = new byte[4 * (1 + 4 * 3)];
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                raw[y * 13 + 1 + x * 3] = (byte) (rgb >>> 16);
                raw[y * 13 + 1 + x * 3 + 1] = (byte) (rgb >>> 8);
                raw[y * 13 + 1 + x * 3 + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[256];
        int length = deflater.deflate(buffer);
        deflater.end();
        chunk(out, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
