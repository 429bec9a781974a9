#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for, run in generate-sources (see pom.xml).

1. Unpacks each AAR that build-classpath listed (target/aar-main.txt, aar-test.txt) and puts its
   classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes).
2. Copies src/main/java into target/src-main, less the files in build/excluded-sources.txt.
3. Links the app's res and every AAR's res with Debian's aapt into target/aapt/resources.ap_ and
   writes R for com.pulsemusicplayer.app (nested classes not final) and a small R per library
   package whose nested classes extend the app's. AAR resources are rewritten to what aapt 1
   (API 29 framework) reads first.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.pulsemusicplayer.app'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aar_list(name):
    path = os.path.join(T, f'aar-{name}.txt')
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack_aars():
    aars = []
    for kind, dest in (('main', 'classes'), ('test', 'test-classes')):
        dest = os.path.join(T, dest)
        os.makedirs(dest, exist_ok=True)
        for aar in aar_list(kind):
            name = os.path.basename(aar)[:-4]
            d = os.path.join(T, 'aar', name)
            if not os.path.isdir(d):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(d + '.tmp')
                os.rename(d + '.tmp', d)
            stamp = os.path.join(dest, f'.aar-{name}')
            if not os.path.exists(stamp):
                jars = [os.path.join(d, 'classes.jar')]
                libs = os.path.join(d, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for member in z.namelist():
                                if not member.endswith('/') and not os.path.exists(os.path.join(dest, member)):
                                    z.extract(member, dest)
                open(stamp, 'w').close()
            if kind == 'main':
                aars.append((name, d))
    return aars


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'src-main')
    excluded = set()
    for line in open(os.path.join(ROOT, 'build', 'excluded-sources.txt')):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
    if os.path.isdir(out):
        shutil.rmtree(out)
    for dirpath, _, names in os.walk(src):
        for n in names:
            full = os.path.join(dirpath, n)
            rel = os.path.relpath(full, ROOT)
            if rel in excluded or any(rel.startswith(e.rstrip('/') + '/') for e in excluded if e.endswith('/')):
                continue
            target = os.path.join(out, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copyfile(full, target)


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+):', out))


class Rewriter:
    """Rewrites AAR resources into what aapt 1 accepts (build.md lists each case)."""

    def __init__(self, fw):
        self.fw = fw
        self.placeholders = set()
        self.macros = {}

    def fw_ref(self, m):
        kind, typ, name = m.group(1), m.group(2), m.group(3)
        if f'{typ}/{name}' in self.fw:
            return m.group(0)
        self.placeholders.add((typ, name))
        return f'{kind}{typ}/android_{name}'

    def common(self, text):
        for k, v in self.macros.items():
            text = text.replace(f'@macro/{k}', v)
        text = re.sub(r'([@?])android:(\w+)/(\w+)', self.fw_ref, text)
        text = re.sub(r'(\?)android:()(\w+)(?![\w/])',
                      lambda m: m.group(0) if f'attr/{m.group(3)}' in self.fw else self.fw_ref(
                          re.match(r'(\?)(attr)/(\w+)', f'?attr/{m.group(3)}')), text)
        return text

    def values(self, text):
        text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

        def attr(m):
            name = m.group(2)
            rest = re.sub(r'\s*format="[^"]*"', '', m.group(1) + m.group(3))
            if f'attr/{name}' in self.fw:
                return f'<attr{rest} name="android:{name}"{m.group(4)}>'
            self.placeholders.add(('attr', name))
            return f'<attr{rest} name="android_{name}"{m.group(4)}>'
        text = re.sub(r'<attr\b([^>]*?)\s+name="android:(\w+)"([^>]*?)\s*(/?)>', attr, text)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                      lambda m: m.group(0) if f'attr/{m.group(1)}' in self.fw else '', text, flags=re.S)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>',
                      lambda m: m.group(0) if f'attr/{m.group(1)}' in self.fw else '', text)
        return self.common(text)

    def other(self, text):
        text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: m.group(0) if f'attr/{m.group(1)}' in self.fw else '', text)
        return self.common(text)

    def placeholder_values(self):
        lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
        for typ, name in sorted(self.placeholders):
            n = f'android_{name}'
            if typ == 'attr':
                lines.append(f'  <attr name="{n}" format="reference|string|color|boolean|integer|float|dimension|fraction"/>')
            elif typ == 'color':
                lines.append(f'  <color name="{n}">#FF888888</color>')
            elif typ == 'dimen':
                lines.append(f'  <dimen name="{n}">0dp</dimen>')
            elif typ == 'string':
                lines.append(f'  <string name="{n}"></string>')
            elif typ == 'bool':
                lines.append(f'  <bool name="{n}">false</bool>')
            elif typ == 'integer':
                lines.append(f'  <integer name="{n}">0</integer>')
            else:
                lines.append(f'  <item type="{typ}" name="{n}">@android:color/darker_gray</item>')
        lines.append('</resources>')
        return '\n'.join(lines) + '\n'


NEW_QUALIFIER = re.compile(r'-v(3[0-9]|[4-9][0-9])\b')


def link_resources(aars):
    fw = framework_names()
    rw = Rewriter(fw)
    res_root = os.path.join(T, 'aapt', 'res')
    if os.path.isdir(res_root):
        shutil.rmtree(res_root)
    dirs = []
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        dirs.append(app_res)
    lib_packages = []
    # Macros first: every AAR's @macro/ references are replaced by the values.
    for name, d in aars:
        res = os.path.join(d, 'res')
        for dirpath, _, names in os.walk(res):
            for n in names:
                if n.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                    t = open(os.path.join(dirpath, n), encoding='utf-8').read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                        rw.macros[m.group(1)] = m.group(2).strip()
    for i, (name, d) in enumerate(aars):
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) != APP_PACKAGE:
                lib_packages.append(m.group(1))
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(res_root, f'{i + 1:03d}-{name}')
        for sub in os.listdir(res):
            if NEW_QUALIFIER.search(sub):
                continue
            src = os.path.join(res, sub)
            os.makedirs(os.path.join(out, sub), exist_ok=True)
            for n in os.listdir(src):
                target = os.path.join(out, sub, n)
                if n.endswith('.xml'):
                    text = open(os.path.join(src, n), encoding='utf-8').read()
                    text = rw.values(text) if sub.startswith('values') else rw.other(text)
                    open(target, 'w', encoding='utf-8').write(text)
                else:
                    shutil.copyfile(os.path.join(src, n), target)
        dirs.append(out)
    last = os.path.join(res_root, '999-placeholders', 'values')
    os.makedirs(last, exist_ok=True)
    open(os.path.join(last, 'values.xml'), 'w').write(rw.placeholder_values())
    dirs.append(os.path.dirname(last))

    gen = os.path.join(T, 'generated-sources', 'r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    apk = os.path.join(T, 'aapt', 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--custom-package', APP_PACKAGE]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(1)

    r_java = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(r_java).read().replace('public static final class', 'public static class')
    open(r_java, 'w').write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for pkg in sorted(set(lib_packages)):
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join(f'  public static class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        open(path, 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
    return apk


def test_config(apk):
    d = os.path.join(T, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    aars = unpack_aars()
    copy_sources()
    test_config(link_resources(aars))
