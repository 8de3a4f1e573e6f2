#!/usr/bin/env python3
"""The Android part of the Maven build (no Android Gradle plugin here).

Usage: android.py TARGET_DIR. Maven has copied the AARs to TARGET/aars. This script
1. unpacks each AAR and merges its classes.jar (and libs/*.jar) into TARGET/classes, so the
   libraries' classes stand on the compile and test class paths;
2. copies each AAR's res/ and mends what Debian's aapt v1 can't read (newer syntax, API 30+
   resources), keeping an inert value for each resource that only a dropped folder had;
3. links src/main/res with them against framework-res.apk: R.java for the app and for every
   library package, and the resource APK that Robolectric loads;
4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
APP_PACKAGE = 'com.zenneza.funnyemoji.sticker.mixer'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')


def unpack(aar, dest):
    if os.path.exists(os.path.join(dest, '.done')):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    classes = os.path.join(TARGET, 'classes')
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs/*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') or n.endswith('.kotlin_module') or not (n.startswith('META-INF/') or n.endswith('/')):
                        z.extract(n, classes)
    open(os.path.join(dest, '.done'), 'w').close()


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = MACRO.sub('', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item\s+name="android:lStar">[^<]*</item>', '', text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


NAMED = re.compile(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"')


def declared(res):
    """(type, name) of each resource a res folder declares."""
    out = set()
    for d in os.listdir(res):
        out |= declared_dir(os.path.join(res, d))
    return out


def api30(d):
    m = re.search(r'-v(\d+)', d)
    return bool(m) and int(m.group(1)) >= 30


def fix_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*/*.xml')):
        for name, value in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for d in os.listdir(src):
        if api30(d):
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith('.xml'):
                shutil.copy(p, os.path.join(dest, d, f))
                continue
            text = open(p, encoding='utf-8').read()
            if d.startswith('values'):
                text = fix_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = inline_macros(text, macros)
            open(os.path.join(dest, d, f), 'w', encoding='utf-8').write(text)


def placeholders(dropped, kept, dest):
    """Inert values for resources that only the dropped API 30+ folders declare."""
    missing = set()
    for d in dropped:
        for t, n in declared_dir(d):
            if (t, n) not in kept and t in ('color', 'dimen', 'bool', 'integer', 'string', 'drawable', 'style', 'attr'):
                missing.add((t, n))
    values = {'color': '#00000000', 'dimen': '0dp', 'bool': 'false', 'integer': '0', 'string': '',
              'drawable': '#00000000'}
    lines = []
    for t, n in sorted(missing):
        if t == 'style':
            lines.append(f'<style name="{n}"/>')
        elif t == 'attr':
            lines.append(f'<attr name="{n}" format="reference|color"/>')
        else:
            lines.append(f'<item type="{t}" name="{n}">{values[t]}</item>')
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    open(os.path.join(dest, 'values', 'values.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


def declared_dir(d):
    kind = os.path.basename(d).split('-')[0]
    out = set()
    for f in glob.glob(os.path.join(d, '*')):
        if kind != 'values':
            out.add((kind, os.path.basename(f).split('.')[0]))
            continue
        text = open(f, encoding='utf-8').read()
        for tag, name in NAMED.findall(text):
            if tag == 'item':
                m = re.search(r'name="%s"[^>]*type="(\w+)"|type="(\w+)"[^>]*name="%s"' % (re.escape(name), re.escape(name)), text)
                tag = (m.group(1) or m.group(2)) if m else None
            tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
            if tag:
                out.add((tag, name))
    return out


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    packages, res_dirs, dropped = [], [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(TARGET, 'aar', name)
        unpack(aar, dest)
        man = os.path.join(dest, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1) if os.path.exists(man) else None
        rtxt = os.path.join(dest, 'R.txt')
        has_res = os.path.isdir(os.path.join(dest, 'res'))
        if pkg and (has_res or (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0)):
            packages.append(pkg)
        if has_res:
            fixed = os.path.join(TARGET, 'aar-res', name)
            if not os.path.exists(os.path.join(fixed, '.done')):
                fix_res(os.path.join(dest, 'res'), os.path.join(fixed, 'res'))
                open(os.path.join(fixed, '.done'), 'w').close()
            dropped += [os.path.join(dest, 'res', d) for d in os.listdir(os.path.join(dest, 'res')) if api30(d)]
            res_dirs.append(os.path.join(fixed, 'res'))
    extra = os.path.join(TARGET, 'aar-res', 'zz-api30-placeholders', 'res')
    if not os.path.exists(extra):
        kept = set()
        for r in res_dirs:
            kept |= declared(r)
        placeholders(dropped, kept, extra)
    res_dirs.append(extra)

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--auto-add-overlay', '--no-version-vectors']
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    pk = sorted(set(p for p in packages if p != APP_PACKAGE))
    if pk:
        cmd += ['--extra-packages', ':'.join(pk)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    # The core library's compiled code reads the lStar index that the stripped attribute had.
    for f in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(f).read()
        if 'ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m:
                text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;' % (m.group(1) or '', m.group(2)))
                open(f, 'w').write(text)

    conf = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
