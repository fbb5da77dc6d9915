import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper for scripts/android-prep.sh, run as a single-file program (java AarTool.java ..., JDK 17), two modes:
 *
 * java AarTool.java fixres AARS_DIR OUT_DIR
 *   Makes AAR resources (built for aapt2) acceptable to Debian's aapt v1 linked against API 29's
 *   framework-res.apk. For every AARS_DIR/NAME/res that has files, writes a patched copy to
 *   OUT_DIR/NAME and prints OUT_DIR/NAME. Fixes:
 *  - <macro name="m">value</macro> (aapt2 only, Material 1.8+): dropped; every @macro/m replaced by value;
 *  - <id name="x"/> in values: becomes <item type="id" name="x"/> (aapt v1 only knows the item form);
 *  - an <attr> named twice in one <declare-styleable> (constraintlayout): the second one dropped;
 *  - format="..." on an android: attr inside a declare-styleable (constraintlayout): dropped, aapt v1
 *    reads it as a redefinition of the framework attribute;
 *  - <dimen name="x">30%</dimen> (Material 1.11): written <item type="dimen" format="fraction" ...>;
 *    a unitless <dimen>4</dimen> (Braze 30): <item type="dimen" format="float" ...>;
 *  - @id/x used in a layout before its @+id/x (aapt2 allows forward references): written as @+id/x;
 *  - android: attributes listed in NEWER_ANDROID_ATTRS (none now: android:lStar is declared for aapt by
 *    the extra "android" package that android-prep.sh builds, and must stay, since AndroidX reads
 *    R.styleable.ColorStateListItem_android_lStar): dropped from declare-styleables and XML files;
 *  - resource directories for API levels above 29 (values-v31, color-v31, ...): left out; they point at
 *    framework resources API 29 lacks (@android:color/system_neutral1_600, ...). Devices/Robolectric at
 *    those levels then use the default resources (no Material You dynamic colours).
 */
public class AarTool {
    /** Framework attributes newer than API 29 met in AndroidX/Material resources. */
    static final Set<String> NEWER_ANDROID_ATTRS = Set.of();

    /** API level of /usr/share/android-framework-res/framework-res.apk (Debian's android-framework-res 10). */
    static final int FRAMEWORK_API = 29;
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:$|-)");

    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "fixres" -> fixRes(Path.of(args[1]), Path.of(args[2]));
            case "libr" -> libR(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), args[4]);
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    static void fixRes(Path aars, Path out) throws Exception {
        List<Path> resDirs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            s.sorted().forEach(d -> {
                Path res = d.resolve("res");
                if (Files.isDirectory(res) && res.toFile().list().length > 0) resDirs.add(res);
            });
        }
        // pass 1: collect macros from every AAR
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path f : valuesFiles(res)) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                if (!text.contains("<macro")) continue;
                Document doc = parse(f);
                NodeList ms = doc.getElementsByTagName("macro");
                for (int i = 0; i < ms.getLength(); i++) {
                    Element m = (Element) ms.item(i);
                    macros.put(m.getAttribute("name"), m.getTextContent().trim());
                }
            }
        }
        // pass 2: copy and patch
        for (Path res : resDirs) {
            Path dest = out.resolve(res.getParent().getFileName());
            deleteTree(dest);
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(Files::isRegularFile).toList();
            }
            for (Path f : files) {
                Matcher vq = VERSION_QUALIFIER.matcher(f.getParent().getFileName().toString());
                if (vq.find() && Integer.parseInt(vq.group(1)) > FRAMEWORK_API) continue;
                Path target = dest.resolve(res.relativize(f).toString());
                Files.createDirectories(target.getParent());
                String name = f.getFileName().toString();
                if (!name.endsWith(".xml")) {
                    Files.copy(f, target);
                    continue;
                }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                boolean isValues = f.getParent().getFileName().toString().startsWith("values");
                if (isValues && (text.contains("<macro") || text.contains("<id ") || text.contains("declare-styleable") || text.contains("%</dimen>")
                        || text.contains("android:lStar") || Pattern.compile("<dimen[^>]*>\\s*-?[0-9.]+\\s*</dimen>").matcher(text).find())) {
                    text = fixValues(parse(f), f);
                }
                text = expandMacros(text, macros, f);
                if (!isValues) text = text.replace("\"@id/", "\"@+id/");
                for (String a : NEWER_ANDROID_ATTRS) {
                    text = text.replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "");
                }
                Files.writeString(target, text, StandardCharsets.UTF_8);
            }
            System.out.println(dest);
        }
    }

    /**
     * Library R classes, the way the Android Gradle plugin makes them: for each AAR with a non-empty
     * R.txt, an R.java in the AAR's package (from its AndroidManifest.xml) holding just the symbols
     * its R.txt names, with the values aapt gave them in the app (MERGED_R_TXT, from
     * aapt --output-text-symbols). AARs of one package share one R. (aapt --extra-packages would
     * instead copy the whole app R, ~2.5 MB of source, into every package.)
     */
    static void libR(Path mergedRTxt, Path aars, Path genDir, String appPackage) throws Exception {
        Map<String, String> merged = new HashMap<>();   // "type name" -> value text
        for (String line : Files.readAllLines(mergedRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], p[3]);
        }
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, java.util.TreeMap<String, java.util.TreeMap<String, String>>> byPkg = new java.util.TreeMap<>();
        int missing = 0;
        try (Stream<Path> s = Files.list(aars)) {
            for (Path d : s.sorted().toList()) {
                Path rtxt = d.resolve("R.txt");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                Matcher pm = pkgAttr.matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                if (!pm.find() || pm.group(1).equals(appPackage)) continue;
                var types = byPkg.computeIfAbsent(pm.group(1), k -> new java.util.TreeMap<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 3) continue;
                    String javaType = p[0];               // int or int[]
                    String value = merged.get(p[1] + " " + p[2]);
                    if (value == null) {                  // resource only in a dropped -v30+ dir
                        missing++;
                        value = javaType.equals("int[]") ? "{ }" : "0";
                    }
                    types.computeIfAbsent(p[1], k -> new java.util.TreeMap<>()).put(p[2], javaType + " " + value);
                }
            }
        }
        for (var e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Generated by scripts/AarTool.java libr: do not edit. */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
                  .append(t.getKey()).append("() {}\n");
                for (var f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    sb.append("        public static final ").append(tv[0]).append(' ').append(f.getKey())
                      .append(" = ").append(tv[1]).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path file = genDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
        System.out.println(byPkg.size() + " library R classes" + (missing > 0 ? ", " + missing
                + " R.txt symbols absent from the app resources (stale, or only in dropped -v30+ dirs): set to 0" : ""));
    }

    static String fixValues(Document doc, Path f) throws Exception {
        Element root = doc.getDocumentElement();
        List<Node> remove = new ArrayList<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element e)) continue;
            switch (e.getTagName()) {
                case "macro" -> remove.add(e);
                case "id" -> {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                    n = item;
                }
                case "dimen" -> {
                    String v = e.getTextContent().trim();
                    boolean fraction = v.endsWith("%");
                    if (fraction || v.matches("-?[0-9.]+")) {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", fraction ? "fraction" : "float");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                        n = item;
                    }
                }
                case "declare-styleable" -> {
                    Set<String> seen = new HashSet<>();
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c instanceof Element a && a.getTagName().equals("attr")) {
                            String an = a.getAttribute("name");
                            boolean newer = an.startsWith("android:") && NEWER_ANDROID_ATTRS.contains(an.substring(8));
                            if (!seen.add(an) || newer) remove.add(a);
                            else if (an.startsWith("android:")) a.removeAttribute("format");
                        }
                    }
                }
                default -> { }
            }
        }
        for (Node n : remove) n.getParentNode().removeChild(n);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        java.io.StringWriter w = new java.io.StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static String expandMacros(String text, Map<String, String> macros, Path f) {
        for (int depth = 0; depth < 10 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        List<Path> r = new ArrayList<>();
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.filter(p -> p.getFileName().toString().startsWith("values")).toList()) {
                try (Stream<Path> s2 = Files.list(d)) {
                    s2.filter(p -> p.toString().endsWith(".xml")).forEach(r::add);
                }
            }
        }
        return r;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(false);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
