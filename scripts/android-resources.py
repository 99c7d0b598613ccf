#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the classes of every AAR on the class path
(target/classes), makes the libraries' resources acceptable to Debian's aapt (Android 10), and runs
one aapt package over the app's and the libraries' resources. That gives the R classes of the app
and of every library (target/generated-sources/r) and the resource apk that Robolectric loads."""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar-unpacked')
libres = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources', 'r')
appres = os.path.join(target, 'app-res')
for d in (unpacked, libres, gen, appres):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.callebex.smartclockdesign.app']


def extract_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            # Kotlin finds top-level functions through META-INF/*.kotlin_module.
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            z.extract(n, classes)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            line = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', line)
            line = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', line)
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', styleable, text)


packages = []
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            extract_jar(jar)
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    packages.append(pkg)
    dest = os.path.join(libres, name)
    for folder in os.listdir(res):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 31:
            continue
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = fix_values(text)
                elif folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(src, os.path.join(dest, folder, f))

# This aapt has no 'navigation' resource type: the app's resources are compiled from a copy in which
# res/navigation*/ graphs are 'xml' resources and '@navigation/' references read '@xml/' (NavInflater
# reads a graph through Resources.getXml, which takes either; R.navigation is then absent).
shutil.copytree(os.path.join(base, 'src/main/res'), appres)
for folder in sorted(os.listdir(appres)):
    if folder == 'navigation' or folder.startswith('navigation-'):
        xml = os.path.join(appres, 'xml' + folder[len('navigation'):])
        os.makedirs(xml, exist_ok=True)
        for f in os.listdir(os.path.join(appres, folder)):
            if os.path.exists(os.path.join(xml, f)):
                sys.exit('res/%s/%s clashes with res/%s/%s' % (folder, f, os.path.basename(xml), f))
            shutil.move(os.path.join(appres, folder, f), xml)
        os.rmdir(os.path.join(appres, folder))
for root, _, files in os.walk(appres):
    for f in files:
        if f.endswith('.xml'):
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            if '@navigation/' in text:
                open(path, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))

os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
       '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-S', appres]
for d in sorted(os.listdir(libres)):
    cmd += ['-S', os.path.join(libres, d)]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
extra = sorted(set(packages + APP_PACKAGES))
cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(extra),
        '-F', os.path.join(target, 'app-res.apk')]
sys.exit(subprocess.call(cmd))
