#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aars, puts their classes on the class
path (target/classes), packages src/main/res with every AAR's res through Debian's aapt 1 into
target/resources.ap_, writes R for the AAR packages and for com.lzx.* packages without a committed
R, and writes Robolectric's com/android/tools/test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# com.lzx.* packages whose R is not committed: aapt writes theirs.
OWN_PACKAGES = ['com.lzx.base', 'com.lzx.easyfloat']

root = os.path.abspath(sys.argv[1])
target = os.path.join(root, 'target')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar')
gen = os.path.join(target, 'generated-sources', 'r')
main = os.path.join(root, 'src', 'main')


def rewrite_values(text):
    """The four rewrites aapt 1 needs before it reads newer AAR values."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            n = re.match(r'<attr name="([^"]+)"', line)
            if n and n.group(1) in seen and line.rstrip().endswith('/>'):
                continue
            if n:
                seen.add(n.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack():
    packages, res_dirs = [], []
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(unpacked, name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith('META-INF/') or member.startswith('META-INF/services/'):
                                z.extract(member, classes)
            res = os.path.join(dest, 'res')
            for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
                with open(values, encoding='utf-8') as f:
                    text = f.read()
                with open(values, 'w', encoding='utf-8') as f:
                    f.write(rewrite_values(text))
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return packages, res_dirs


def committed_r_packages():
    found = []
    for r in glob.glob(os.path.join(main, 'java', '**', 'R.java'), recursive=True):
        rel = os.path.relpath(os.path.dirname(r), os.path.join(main, 'java'))
        found.append(rel.replace(os.sep, '.'))
    return found


def aapt(packages, res_dirs):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + OWN_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
           '--extra-packages', ':'.join(extra), '-S', os.path.join(main, 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(main, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    # The committed R classes stay as they are: aapt's copies of them are dropped.
    for pkg in committed_r_packages():
        if os.path.exists(os.path.join(gen, pkg.replace('.', os.sep), 'R.java')):
            os.remove(os.path.join(gen, pkg.replace('.', os.sep), 'R.java'))


def test_config():
    out = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(main, 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(main, 'assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=com.lzx.interaction\n')


if __name__ == '__main__':
    pkgs, dirs = unpack()
    aapt(pkgs, dirs)
    test_config()
