// Build steps that Maven has no plugin for: unpacking AARs, choosing the sources to compile,
// running Debian's aapt and writing the libraries' R classes. Run with `java BuildTool.java <step> ...`.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class BuildTool {
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack": unpack(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            case "sources": sources(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            case "protoc": protoc(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Paths.get(a[4]), Paths.get(a[5]), Paths.get(a[6])); break;
            case "aapt": aapt(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Paths.get(a[4]), a[5]); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    /** Unpacks each AAR in depDir: classes into classesDir, res/R.txt/package into outDir/<aar>. */
    static void unpack(Path depDir, Path classesDir, Path outDir) throws IOException {
        Files.createDirectories(classesDir);
        List<Path> aars;
        try (Stream<Path> s = Files.list(depDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = outDir.resolve(name);
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                macros.clear();
                for (ZipEntry e : Collections.list(zf.entries()))
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                        Matcher m = MACRO.matcher(new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) macros.put(m.group(1), m.group(2).strip());
                    }
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zf.getInputStream(e)) { mergeJar(in, classesDir); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        if (n.startsWith("res/")) {
                            String dir = n.split("/")[1];
                            if (dropQualified(dir)) continue;
                        }
                        Path t = out.resolve(n);
                        Files.createDirectories(t.getParent());
                        byte[] b = zf.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/") && n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(t, b);
                    }
                }
            }
            Path man = out.resolve("AndroidManifest.xml");
            unifyLater.add(out);
            if (Files.exists(man)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) Files.writeString(out.resolve("package.txt"), m.group(1));
            }
        }
        unifyAttrFormats();
    }

    /**
     * Generates the Java classes of every .proto under protoDir with the protoc binary given; protos under importDir are
     * only imported (their classes are in the source tree). A proto's services get gRPC stubs from the grpc-java
     * plugin when the source tree holds no stub of that name.
     */
    static void protoc(Path protoc, Path grpcPlugin, Path protoDir, Path importDir, Path javaDir, Path outDir) throws Exception {
        deleteTree(outDir);
        Files.createDirectories(outDir);
        if (!Files.isDirectory(protoDir)) return;
        List<String> protos = new ArrayList<>(), grpc = new ArrayList<>();
        try (Stream<Path> s = Files.walk(protoDir)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".proto")).sorted().collect(Collectors.toList())) {
                String rel = protoDir.relativize(p).toString(), text = Files.readString(p);
                protos.add(rel);
                Matcher pkg = Pattern.compile("option\\s+java_package\\s*=\\s*\"([^\"]+)\"").matcher(text);
                Matcher svc = Pattern.compile("(?m)^\\s*service\\s+(\\w+)").matcher(text);
                while (pkg.find(0) && svc.find())
                    if (!Files.exists(javaDir.resolve(pkg.group(1).replace('.', '/')).resolve(svc.group(1) + "Grpc.java"))) {
                        grpc.add(rel);
                        break;
                    }
            }
        }
        if (protos.isEmpty()) return;
        protoc.toFile().setExecutable(true);
        grpcPlugin.toFile().setExecutable(true);
        // The well-known types (google/protobuf/*.proto) come from protobuf-java's jar, unpacked beside protoc.
        List<String> base = List.of(protoc.toString(), "-I" + protoDir, "-I" + importDir, "-I" + protoc.resolveSibling("include"));
        List<String> cmd = new ArrayList<>(base);
        cmd.add("--java_out=" + outDir);
        cmd.addAll(protos);
        run(cmd);
        if (grpc.isEmpty()) return;
        cmd = new ArrayList<>(base);
        cmd.add("--plugin=protoc-gen-grpc-java=" + grpcPlugin);
        cmd.add("--grpc-java_out=" + outDir);
        cmd.addAll(grpc);
        run(cmd);
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException(cmd.get(0) + " failed");
    }

    static final List<Path> unifyLater = new ArrayList<>();
    static final Pattern ATTR = Pattern.compile("<attr\\s+(?:format=\"([^\"]*)\"\\s+name=\"([\\w.]+)\"|name=\"([\\w.]+)\"\\s+format=\"([^\"]*)\")");

    /** One attribute declared by two libraries with other formats: both get the union of the formats. */
    static void unifyAttrFormats() throws IOException {
        Map<String, Set<String>> formats = new HashMap<>();
        List<Path> files = new ArrayList<>();
        for (Path out : unifyLater) {
            Path v = out.resolve("res/values/values.xml");
            if (!Files.exists(v)) continue;
            files.add(v);
            Matcher m = ATTR.matcher(Files.readString(v));
            while (m.find()) {
                String name = m.group(2) != null ? m.group(2) : m.group(3), f = m.group(1) != null ? m.group(1) : m.group(4);
                formats.computeIfAbsent(name, k -> new TreeSet<>()).addAll(Arrays.asList(f.split("\\|")));
            }
        }
        for (Path v : files) {
            Matcher m = ATTR.matcher(Files.readString(v));
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String name = m.group(2) != null ? m.group(2) : m.group(3);
                m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"" + name + "\" format=\"" + String.join("|", formats.get(name)) + "\""));
            }
            m.appendTail(sb);
            Files.writeString(v, sb.toString());
        }
    }

    /** aapt v1 links against API 29: folders qualified -v31 and newer are left out. */
    static boolean dropQualified(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /** The rewrites aapt v1 needs in AAR resources (see BUILD-NOTES.md). */
    static String rewrite(String path, String s) {
        s = s.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            s = sb.toString();
        }
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
        if (s.contains("<declare-styleable")) {
            Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(
                    m.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                            .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")));
            m.appendTail(sb);
            s = sb.toString();
        }
        // android: attributes newer than the framework aapt links against (API 29) are left out.
        Matcher m = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"[^>]*?/>|<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String a = m.group(1) != null ? m.group(1) : m.group(2);
            m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs().contains(a) ? m.group() : ""));
        }
        m.appendTail(sb);
        s = sb.toString();
        String dir = path.split("/")[1].split("-")[0];
        if (Set.of("layout", "menu", "navigation", "xml", "anim", "transition", "animator").contains(dir))
            s = s.replace("\"@id/", "\"@+id/");
        return s;
    }

    static final Map<String, String> macros = new HashMap<>();
    static Set<String> fwAttrs;

    static Set<String> frameworkAttrs() {
        if (fwAttrs != null) return fwAttrs;
        fwAttrs = new HashSet<>();
        try {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) fwAttrs.add(m.group(1));
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return fwAttrs;
    }

    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    static void mergeJar(InputStream in, Path classesDir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().endsWith("module-info.class") || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
            Path t = classesDir.resolve(e.getName()).normalize();
            if (!t.startsWith(classesDir)) continue;
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Links into outDir every source under srcDir not named in the list file (paths relative to srcDir). */
    static void sources(Path srcDir, Path listFile, Path outDir) throws IOException {
        Set<String> out = new HashSet<>();
        for (String l : Files.readAllLines(listFile)) {
            l = l.strip();
            if (!l.isEmpty() && !l.startsWith("#")) out.add(l);
        }
        deleteTree(outDir);
        List<Path> all;
        try (Stream<Path> s = Files.walk(srcDir)) { all = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int n = 0;
        for (Path p : all) {
            String rel = srcDir.relativize(p).toString();
            if (!(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
            if (out.contains(rel) || excludedDir(out, rel)) continue;
            Path t = outDir.resolve(rel);
            Files.createDirectories(t.getParent());
            Files.createSymbolicLink(t, p.toAbsolutePath());
            n++;
        }
        System.out.println("[sources] " + n + " files in the build, " + out.size() + " entries on " + listFile.getFileName());
    }

    static boolean excludedDir(Set<String> out, String rel) {
        for (int i = rel.indexOf('/'); i > 0; i = rel.indexOf('/', i + 1))
            if (out.contains(rel.substring(0, i + 1))) return true;
        return false;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /**
     * Runs aapt over the app's res and every unpacked AAR's res; writes R for the app's packages,
     * each library's R class (ids taken from the one table), the resource apk and Robolectric's config.
     */
    static void aapt(Path manifest, Path appRes, Path aarDir, Path outDir, String appPackages) throws Exception {
        Path gen = outDir.resolve("generated-sources/r"), sym = outDir.resolve("r-symbols"), apk = outDir.resolve("resources.ap_");
        deleteTree(gen);
        Files.createDirectories(gen); Files.createDirectories(sym);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList()); }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-S", appRes.toString()));
        for (Path a : aars) { cmd.add("-S"); cmd.add(a.resolve("res").toString()); }
        Path assets = appRes.resolveSibling("assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        String[] pk = appPackages.split(":");
        cmd.addAll(List.of("-I", FRAMEWORK, "--output-text-symbols", sym.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "--min-sdk-version", "24", "--target-sdk-version", "35"));
        if (pk.length > 1) { cmd.add("--extra-packages"); cmd.add(String.join(":", Arrays.copyOfRange(pk, 1, pk.length))); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        navigationClass(appRes, gen, pk);
        // The one table's ids, by "type name".
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(sym.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            ids.put(f[1] + " " + f[2], l);
        }
        Set<String> done = new HashSet<>(Arrays.asList(pk));
        for (Path a : aars) {
            Path pf = a.resolve("package.txt"), rt = a.resolve("R.txt");
            if (!Files.exists(pf) || !Files.exists(rt)) continue;
            String pkg = Files.readString(pf).strip();
            if (!done.add(pkg)) continue;
            writeR(pkg, Files.readAllLines(rt), ids, gen);
        }
        Properties cfg = new Properties();
        cfg.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        cfg.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        cfg.setProperty("android_custom_package", pk[0]);
        Path tc = outDir.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        try (Writer w = Files.newBufferedWriter(tc)) { cfg.store(w, null); }
    }

    /**
     * aapt v1 knows no res/navigation folder: the graphs are XML resources (res/xml), and R.navigation names each
     * graph with its R.xml id (the Navigation library reads any XML resource id).
     */
    static void navigationClass(Path appRes, Path gen, String[] packages) throws IOException {
        Path xml = appRes.resolve("xml");
        if (!Files.isDirectory(xml)) return;
        List<String> graphs = new ArrayList<>();
        try (Stream<Path> s = Files.list(xml)) {
            for (Path p : s.sorted().collect(Collectors.toList()))
                if (Pattern.compile("^\\s*(<\\?xml[^>]*>\\s*)?(<!--[\\s\\S]*?-->\\s*)*<navigation[\\s>]").matcher(Files.readString(p)).find())
                    graphs.add(p.getFileName().toString().replaceAll("\\.xml$", ""));
        }
        for (String pkg : packages) {
            Path r = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
            for (String g : graphs) sb.append("        public static final int ").append(g).append(" = R.xml.").append(g).append(";\n");
            sb.append("    }\n}\n");
            String src = Files.readString(r);
            Files.writeString(r, src.substring(0, src.lastIndexOf('}')) + sb);
        }
    }

    static void writeR(String pkg, List<String> lines, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : lines) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            String line = ids.get(f[1] + " " + f[2]);
            if (line == null) continue; // a resource of a left-out (-v31+) folder
            String[] g = line.split(" ", 4);
            String value = g[0].equals("int[]") ? "{ " + g[3].replaceAll("[{}]", "").strip() + " }" : g[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(g[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        Path t = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(t.getParent());
        Files.writeString(t, sb.toString());
    }
}
