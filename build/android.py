#!/usr/bin/env python3
"""Build step of pom.xml (generate-sources): what the Android Gradle plugin would do, for Maven.

1. Copies the main sources that are in the build into target/src-main (the pom's `excluded.sources`
   property names the files that stay out, one glob per line; `-Dincluded.sources=...` narrows a build by hand).
2. Unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar into
   target/classes, res/ into target/aar-res/<artifact>/res (mended for aapt v1 and API 29 framework-res).
3. Runs Debian's aapt over the app's and the libraries' resources: R.java for the app (com.jalnotec.vexk,
   also as com.jalnotec and com.jalnotec.core) and every library package, and target/resources.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

base, T, excluded = sys.argv[1], sys.argv[2], sys.argv[3] if len(sys.argv) > 3 else ''
included = sys.argv[4] if len(sys.argv) > 4 else '*'
os.chdir(base)
APP_PACKAGE = 'com.jalnotec.vexk'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# 1. sources in the build
patterns = excluded.split()
wanted = included.split() or ['*']
src_out = os.path.join(T, 'src-main')
shutil.rmtree(src_out, ignore_errors=True)
for root, _, files in os.walk('src/main/java'):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
        if any(fnmatch.fnmatch(rel, p) for p in patterns) or not any(fnmatch.fnmatch(rel, p) for p in wanted):
            continue
        dst = os.path.join(src_out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(os.path.join(root, f), dst)

# 2. AARs (skipped, with step 3, when neither the AARs nor the app's resources changed since the last run in this build dir)
def stamp_of():
    items = sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))) + sorted(
        glob.glob('src/main/res/**/*', recursive=True)) + ['src/main/AndroidManifest.xml', 'build/android.py']
    return '\n'.join('%s %d %d' % (f, os.path.getsize(f), os.path.getmtime(f)) for f in items if os.path.isfile(f))
stamp_file = os.path.join(T, 'android-step.stamp')
if os.path.exists(stamp_file) and open(stamp_file).read() == stamp_of() and os.path.isdir(os.path.join(T, 'classes', 'androidx')):
    sys.exit(0)
classes = os.path.join(T, 'classes')
aar_res = os.path.join(T, 'aar-res')
shutil.rmtree(aar_res, ignore_errors=True)
packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with z.open(j) as jf, zipfile.ZipFile(jf) as inner:
                for member in inner.namelist():
                    if member.endswith('/'):
                        continue
                    out = member
                    if member.startswith('META-INF/') and member.endswith('.kotlin_module'):
                        out = member[:-len('.kotlin_module')] + '-' + name + '.kotlin_module'
                    elif member.startswith('META-INF/') and not member.startswith('META-INF/services/'):
                        continue
                    path = os.path.join(classes, out)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with inner.open(member) as src, open(path, 'wb') as dst:
                        shutil.copyfileobj(src, dst)
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        d = os.path.join(aar_res, name)
        for n in res:
            if re.match(r'res/[^/]*-v(3[0-9])[-/]', n):  # newer than the API 29 framework-res
                continue
            p = os.path.join(d, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'\s*<item name="android:lStar"[^<]*</item>', '', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                data = text.encode('utf-8')
            with open(p, 'wb') as f:
                f.write(data)
        if os.path.isdir(os.path.join(d, 'res')):
            packages.append(pkg)
            res_dirs.append(os.path.join(d, 'res'))

# 3. aapt
gen = os.path.join(T, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
extra = [p for p in dict.fromkeys(['com.jalnotec', 'com.jalnotec.core'] + packages) if p != APP_PACKAGE]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
       '-S', 'src/main/res']
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(T, 'resources.ap_')]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
subprocess.run(cmd, check=True)
# android:lStar is dropped above (API 31); core still reads its styleable index: point it at the app's lStar.
for rj in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
    text = open(rj).read()
    m = re.search(r'public static final int ColorStateListItem_lStar = (\d+);', text)
    if m and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
        open(rj, 'w').write(text)

# 4. Robolectric's view of the merged resources
tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % os.path.abspath('src/main/assets'))
    f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(T, 'resources.ap_')))
    f.write('android_custom_package=%s\n' % APP_PACKAGE)
with open(stamp_file, 'w') as f:
    f.write(stamp_of())
