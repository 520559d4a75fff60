// Build step for the Robolectric host (run by gmavenplus in generate-sources):
// 1. unpacks each AAR dependency and puts its classes.jar on the class path in place of the .aar;
// 2. copies src/main/java, less the paths in build/excluded.txt, to target/src-main (the compiled sources);
// 3. runs Debian's aapt over src/main/res and the AARs' res: R classes for the libraries and for the
//    project packages without an R.java, the resource APK that Robolectric loads, and a public.xml that
//    pins every resource named in the first commit's R.java files to its id (attrs aside: the compiled
//    copies of those files take their attr and styleable classes from aapt's R).
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def genRes = new File(target, 'generated-res')
def rOut = new File(target, 'generated-sources/r')
def srcMain = new File(base, 'src/main/java')
def frameworkRes = project.properties['framework.res']

def unzip = { File zip, File to ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(to, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

// 1. AARs
def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir(); unzip(a.file, dir); stamp.text = a.version
        def res = new File(dir, 'res')
        if (res.isDirectory()) res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def t = f.getText('UTF-8')
                def n = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                n = n.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                n = n.replaceAll(/<attr\s+(name="android:[^"]+")\s+format="[^"]*"/, '<attr $1')
                if (n != t) f.setText(n, 'UTF-8')
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { classes = new File(dir, 'empty'); classes.mkdirs() }
    a.file = classes
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) { def p = (m.text =~ /package="([^"]+)"/); if (p.find()) packages << p.group(1) }
}

// 2. the compiled sources
def excluded = new File(base, 'build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def matchers = excluded.collect { FileSystems.default.getPathMatcher('glob:' + it) }
def copy = new File(target, 'src-main')
copy.deleteDir()
def kept = 0
srcMain.eachFileRecurse { f ->
    if (!f.file) return
    def rel = srcMain.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) return
    def t = new File(copy, rel.toString()); t.parentFile.mkdirs()
    Files.copy(f.toPath(), t.toPath(), StandardCopyOption.COPY_ATTRIBUTES); kept++
}
log.info("android: ${kept} source files in the build")

// 3. resources
def rJava = []   // [package, file]
srcMain.eachFileRecurse { f -> if (f.name == 'R.java') rJava << [(f.text =~ /package\s+([\w.]+)/)[0][1], f] }
def pinned = [:] // "type/name" -> id
rJava.each { pkg, f ->
    def type = null
    f.eachLine { l ->
        def c = (l =~ /class\s+(\w+)\s*\{/); if (c.find() && c.group(1) != 'R') type = c.group(1)
        def m = (l =~ /int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)/)
        // Debian's aapt wants attr as the first type ("First type is not attr!"): attrs are not pinned.
        if (type && !(type in ['styleable', 'attr']) && m.find()) {
            def v = m.group(2).startsWith('0x') ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2))
            def k = "${type}/${m.group(1)}".toString()
            if (pinned.containsKey(k) && pinned[k] != v) log.warn("android: ${k} has two ids in the R files")
            else pinned[k] = v
        }
    }
}
def appPackage = 'com.beltevik.philips.iot'
def ownPackages = rJava.collect { it[0] } as Set
// The R files whose attr and styleable classes are taken from aapt's R for their package.
def withAttrs = rJava.findAll { pkg, f -> f.text =~ /class\s+(attr|styleable)\s*\{/ }
def extra = packages + ['com.beltevik.philips.iot.base'] + withAttrs.collect { it[0] }
// The merged manifest: the app's, with the components that the AARs' manifests declare (as the
// Android build's manifest merger adds them; a service declared twice gets the meta-data of both).
def manifest = new File(target, 'AndroidManifest.xml')
def parse = { File f -> new groovy.xml.XmlParser(false, false).parse(f) }
def app = parse(new File(base, 'src/main/AndroidManifest.xml'))
def application = app.application[0]
def byName = application.children().findAll { it instanceof groovy.util.Node }.collectEntries { [(it.attribute('android:name')): it] }
new File(target, 'aar').eachDir { d ->
    def m = new File(d, 'AndroidManifest.xml')
    if (!m.exists()) return
    parse(m).application.each { a ->
        a.children().findAll { it instanceof groovy.util.Node }.each { c ->
            def strip
            strip = { groovy.util.Node n ->
                n.attributes().keySet().findAll { it.toString().startsWith('tools:') }.each { n.attributes().remove(it) }
                n.attributes().each { k, v -> if (v instanceof String) n.attributes()[k] = v.replace('${applicationId}', app.@package) }
                n.children().findAll { it instanceof groovy.util.Node }.each { strip(it) }
            }
            strip(c)
            def name = c.attribute('android:name')
            if (byName[name]) c.children().findAll { it instanceof groovy.util.Node }.each { byName[name].append(it) }
            else { application.append(c); byName[name] = c }
        }
    }
}
app.attributes()['xmlns:android'] = 'http://schemas.android.com/apk/res/android'
manifest.withWriter('UTF-8') { w -> w << '<?xml version="1.0" encoding="utf-8"?>\n'; new groovy.xml.XmlNodePrinter(new PrintWriter(w)).print(app) }
def aapt = { List more ->
    def cmd = ['aapt', 'package', '-f', '-M', manifest.path, '-I', frameworkRes, '--auto-add-overlay',
               '--min-sdk-version', '21', '--extra-packages', extra.join(':')]
    cmd += more
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    [new File(base, 'src/main/res'), *resDirs].each { cmd += ['-S', it.path] }
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + out)
}
def symbols = new File(target, 'aapt-symbols'); symbols.deleteDir(); symbols.mkdirs()
genRes.deleteDir(); new File(genRes, 'values').mkdirs()
aapt(['-m', '-J', symbols.path, '--output-text-symbols', symbols.path])
def present = [] as Set
new File(symbols, 'R.txt').eachLine { l -> def p = l.split(' '); if (p[0] == 'int') present << "${p[1]}/${p[2]}".toString() }
def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
pinned.findAll { k, v -> k in present }.each { k, v ->
    def (t, n) = k.split('/')
    pub << "  <public type=\"${t}\" name=\"${n}\" id=\"0x${Long.toHexString(v)}\"/>\n"
}
new File(genRes, 'values/public.xml').text = pub.append('</resources>\n').toString()
rOut.deleteDir(); rOut.mkdirs()
def cmd2 = ['-m', '-J', rOut.path, '-F', new File(target, 'resources.ap_').path, '-S', genRes.path]
aapt(cmd2)
// The first commit's R.java files stand for their packages. Their attr and styleable classes are aapt's
// (ids, arrays and indices as the resource APK has them, since attrs are not pinned), so that the custom
// views' obtainStyledAttributes reads the attributes that the layouts give: the compiled copy of each
// such R.java takes those two classes from aapt's R for its package.
def classBlock = { String text, String name ->
    def m = (text =~ /public static final class ${name}\s*\{/)
    if (!m.find()) return null
    int depth = 0
    for (int i = m.end() - 1; i < text.length(); i++) {
        char c = text.charAt(i)
        if (c == ('{' as char)) depth++
        else if (c == ('}' as char) && --depth == 0) return [m.start(), i + 1]
    }
    throw new RuntimeException("android: class ${name} is not closed")
}
withAttrs.each { pkg, f ->
    def path = pkg.replace('.', '/') + '/R.java'
    def given = new File(rOut, path).getText('UTF-8').replaceAll(/(?s)\/\*.*?\*\//, '')
    def copied = new File(copy, srcMain.toPath().relativize(f.toPath()).toString())
    def text = copied.getText('UTF-8')
    ['attr', 'styleable'].each { name ->
        def at = classBlock(text, name), from = classBlock(given, name)
        if (at) text = text.substring(0, at[0]) + given.substring(from[0], from[1]) + text.substring(at[1])
    }
    copied.setText(text, 'UTF-8')
}
ownPackages.each { p -> new File(rOut, p.replace('.', '/') + '/R.java').delete() }
