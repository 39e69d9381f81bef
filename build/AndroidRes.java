import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin as a single-file Java program
 * (java build/AndroidRes.java ...), after maven-dependency-plugin copied the AAR files into
 * target/aar (and target/aar-test). It
 *  1. unzips each AAR and extracts its classes.jar (and libs/*.jar) into target/classes (test AARs
 *     into target/test-classes), since Maven puts no AAR on a class path;
 *  2. copies each AAR's res/ and rewrites the aapt2-only syntax that Debian's aapt v1 rejects;
 *  3. runs aapt v1 once for resources.ap_ (binary resources for Robolectric) and R.txt, then
 *     writes the app's R.java from R.txt and each library's R.java (only the symbols in the
 *     library's own R.txt, with the app's final ids);
 *  4. writes com/android/tools/test_config.properties for Robolectric.
 * Work is skipped when nothing it reads changed since the last run.
 */
public class AndroidRes {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].substring(2), args[i + 1]);
    Path work = Paths.get(opt.get("work"));
    Path gen = Paths.get(opt.get("gen"));
    Path manifest = Paths.get(opt.get("manifest"));
    Path appRes = Paths.get(opt.get("res"));
    Path assets = Paths.get(opt.get("assets"));
    Path apk = work.resolve("resources.ap_");
    Path stamp = work.resolve("stamp");
    Files.createDirectories(work);
    if (!Files.exists(Paths.get(opt.get("framework"))))
      throw new IllegalStateException(opt.get("framework") + " is missing: apt-get install -y aapt android-framework-res");

    long newest = Math.max(newest(Paths.get(opt.get("aars"))), newest(Paths.get(opt.get("test-aars"))));
    newest = Math.max(newest, Math.max(newest(manifest), Math.max(newest(appRes), newest(assets))));
    newest = Math.max(newest, newest(Paths.get("build/AndroidRes.java")) /* run from ${project.basedir} */);
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest
        && Files.isDirectory(gen) && Files.exists(apk) && Files.isDirectory(Paths.get(opt.get("classes")))) {
      System.out.println("[AndroidRes] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();

    // 0. the merged manifest: the source manifest's package names the R class; the app runs under
    //    its applicationId (as Gradle's namespace and applicationId), so resources and
    //    getPackageName() use that
    String appPkg = manifestPackage(manifest);
    String appId = opt.getOrDefault("application-id", appPkg);
    Path merged = work.resolve("AndroidManifest.xml");
    Files.write(merged, new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8)
        .replace("package=\"" + appPkg + "\"", "package=\"" + appId + "\"").getBytes(StandardCharsets.UTF_8));

    // 1. unzip the AARs; classes
    List<Path> aars = unzipAars(Paths.get(opt.get("aars")), work.resolve("aar"));
    for (Path aar : aars) extractJars(aar, Paths.get(opt.get("classes")));
    for (Path aar : unzipAars(Paths.get(opt.get("test-aars")), work.resolve("aar-test")))
      extractJars(aar, Paths.get(opt.get("test-classes")));

    // 2. library resources, patched for aapt v1
    Path libRes = work.resolve("res");
    deleteTree(libRes);
    List<String> aaptArgs = new ArrayList<>(Arrays.asList(
        opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", merged.toString(), "-I", opt.get("framework"),
        "-J", work.resolve("r-app").toString(), "--output-text-symbols", work.toString(),
        "-F", apk.toString()));
    if (Files.isDirectory(assets)) aaptArgs.addAll(Arrays.asList("-A", assets.toString()));
    if (Files.isDirectory(appRes)) aaptArgs.addAll(Arrays.asList("-S", appRes.toString())); // first -S wins
    Map<String, Path> libs = new LinkedHashMap<>(); // package -> R.txt
    for (Path aar : aars) {
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (pkg != null && Files.exists(aar.resolve("R.txt"))) libs.putIfAbsent(pkg, aar.resolve("R.txt"));
      if (!Files.isDirectory(aar.resolve("res"))) continue;
      Path dst = libRes.resolve(aar.getFileName());
      patchRes(aar.resolve("res"), dst);
      aaptArgs.addAll(Arrays.asList("-S", dst.toString()));
    }

    // 3. aapt
    deleteTree(work.resolve("r-app"));
    Files.createDirectories(work.resolve("r-app"));
    Process p = new ProcessBuilder(aaptArgs).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    for (String line : out.split("\n"))
      if (!line.isBlank() && !line.contains("has no default translation")) System.out.println("[aapt] " + line);
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", aaptArgs));

    deleteTree(gen);
    Map<String, String> ids = new LinkedHashMap<>(); // "type name" -> "int|int[] value"
    List<String> appSymbols = Files.readAllLines(work.resolve("R.txt"));
    for (String line : appSymbols) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    writeR(gen, appPkg, appSymbols, ids);
    int written = 0, missing = 0;
    for (Map.Entry<String, Path> lib : libs.entrySet()) {
      String pkg = lib.getKey();
      if (pkg.equals(appPkg)) continue;
      missing += writeR(gen, pkg, Files.readAllLines(lib.getValue()), ids);
      written++;
    }

    // 4. Robolectric's build-system config (binary resources)
    Path cfg = Paths.get(opt.get("test-classes"), "com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.write(cfg, ("android_merged_manifest=" + merged.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n").getBytes(StandardCharsets.UTF_8));

    Files.write(stamp, new byte[0]);
    System.out.printf("[AndroidRes] %d AARs, R for %s + %d libraries (%d symbols absent), %s in %d ms%n",
        aars.size(), appPkg, written, missing, apk.getFileName(), System.currentTimeMillis() - t0);
  }

  /**
   * Writes PKG.R with the symbols listed (R.txt lines "int[]? type name value") and the app's
   * final ids; returns how many symbols the app's table lacks (written as 0 / {}).
   */
  static int writeR(Path gen, String pkg, List<String> symbols, Map<String, String> ids) throws IOException {
    int missing = 0;
    Map<String, StringBuilder> classes = new TreeMap<>();
    for (String line : symbols) {
      String[] f = line.split(" ", 4);
      if (f.length < 3) continue;
      String v = ids.get(f[1] + " " + f[2]);
      String decl;
      if (v == null) { // dropped by a patch (e.g. -v31-only colors): keep the field, no resource
        missing++;
        decl = f[0].equals("int[]") ? "int[] " + f[2] + " = {};" : "int " + f[2] + " = 0;";
      } else {
        String[] tv = v.split(" ", 2);
        decl = tv[0] + " " + f[2] + " = " + tv[1].trim() + ";";
      }
      classes.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static final ").append(decl).append('\n');
    }
    StringBuilder java = new StringBuilder("package " + pkg + ";\n\n"
        + "/** Generated by build/AndroidRes.java from aapt's R.txt. */\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> c : classes.entrySet())
      java.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
    java.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
    Files.createDirectories(f.getParent());
    Files.write(f, java.toString().getBytes(StandardCharsets.UTF_8));
    return missing;
  }

  // ---- aapt2-only syntax and API>29 references that aapt v1 + API 29 framework-res reject ----
  static final String[][] VALUE_FIXES = {
    // <id name="x"/>  (aapt2 shorthand)  ->  <item type="id" name="x"/>
    {"<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"},
    // a framework attr re-declared with a format inside declare-styleable ("already defined")
    {"<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\""},
    // <dimen>30%</dimen>: aapt v1 wants fractions as <item type="dimen">
    {"<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"},
    // android:lStar is API 31; a local attr keeps the same R field name (..._android_lStar)
    {"<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>"},
  };
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern API30_PLUS = Pattern.compile("-v(3\\d|[4-9]\\d)(-|$)");

  static void patchRes(Path from, Path to) throws IOException {
    Map<Path, String> xml = new TreeMap<>();
    Map<String, String> macros = new HashMap<>();
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = from.relativize(f);
        if (API30_PLUS.matcher(rel.getName(0).toString()).find()) continue; // -v31 etc.: API 29 can't link them
        Path dst = to.resolve(rel.toString());
        Files.createDirectories(dst.getParent());
        if (f.toString().endsWith(".xml")) {
          String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
          Matcher m = MACRO.matcher(text);
          while (m.find()) macros.put(m.group(1), m.group(2));
          xml.put(dst, text);
        } else {
          Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    for (Map.Entry<Path, String> e : xml.entrySet()) {
      String t = MACRO.matcher(e.getValue()).replaceAll("");
      if (!macros.isEmpty()) {
        // <macro> (aapt2 only): inline its value where it is referenced
        t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      for (String[] fix : VALUE_FIXES) t = t.replaceAll(fix[0], fix[1]);
      if (!e.getKey().getParent().getFileName().toString().startsWith("values"))
        t = t.replace("\"@id/", "\"@+id/"); // aapt v1 rejects forward references to ids
      Files.write(e.getKey(), t.getBytes(StandardCharsets.UTF_8));
    }
  }

  // ---- helpers ----
  /** Unzips each *.aar of dir into out/NAME/ (fresh); returns the folders, sorted by name. */
  static List<Path> unzipAars(Path dir, Path out) throws IOException {
    deleteTree(out);
    List<Path> result = new ArrayList<>();
    if (!Files.isDirectory(dir)) return result;
    List<Path> files;
    try (Stream<Path> s = Files.list(dir)) {
      files = s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : files) {
      Path dest = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, dest, "");
      result.add(dest);
    }
    return result;
  }

  static void unzip(Path zip, Path dest, String skipPrefix) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || (!skipPrefix.isEmpty() && e.getName().startsWith(skipPrefix))) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void extractJars(Path aar, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
    if (Files.isDirectory(aar.resolve("libs")))
      try (Stream<Path> s = Files.list(aar.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path jar : jars) unzip(jar, dest, "META-INF/");
  }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(m), StandardCharsets.UTF_8));
    return x.find() ? x.group(1) : null;
  }

  static List<Path> subdirs(Path d) throws IOException {
    if (!Files.isDirectory(d)) return Collections.emptyList();
    try (Stream<Path> s = Files.list(d)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
  }

  static long newest(Path p) throws IOException {
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) {
      return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0);
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
