#!/usr/bin/env python3
"""Prepares the Android part of the build in build/android (run before mvn):

- copies the libraries of android/pom.xml (AARs and jars) with Maven;
- unpacks each AAR's classes.jar and res, and merges all classes into build/android/android-libs.jar,
  which pom.xml puts on the classpath;
- rewrites the libraries' res for Debian's aapt 1 (see ../shared/BUILD-NOTES.md), then builds R for the
  app and every library package, and the resources apk that Robolectric loads;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, 'build', 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_PACKAGE = 'com.ralravio.datarecovery.azt'
API = 29  # framework-res.apk of Debian


def copy_libraries(deps):
    if os.path.isdir(deps):
        shutil.rmtree(deps)
    subprocess.check_call(['mvn', '-q', '-B', '-f', os.path.join(ROOT, 'android', 'pom.xml'),
                           'dependency:copy-dependencies', '-DoutputDirectory=' + deps])


def unpack(deps, libs):
    """Returns (jars, [(package, res dir)])."""
    jars, resources = [], []
    for name in sorted(os.listdir(deps)):
        path = os.path.join(deps, name)
        if name.endswith('.jar'):
            jars.append(path)
            continue
        if not name.endswith('.aar'):
            continue
        target = os.path.join(libs, name[:-4])
        with zipfile.ZipFile(path) as aar:
            aar.extractall(target)
        for jar in ['classes.jar'] + sorted(os.path.relpath(j, target) for j in glob.glob(os.path.join(target, 'libs', '*.jar'))):
            if os.path.exists(os.path.join(target, jar)):
                jars.append(os.path.join(target, jar))
        manifest = open(os.path.join(target, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(target, 'res')
        if os.path.isdir(res) and os.listdir(res):
            rewrite_res(res)
            resources.append((package, res))
        elif package not in [p for p, _ in resources]:
            resources.append((package, None))
    return jars, resources


def merge(jars, merged):
    seen = set()
    with zipfile.ZipFile(merged, 'w', zipfile.ZIP_DEFLATED) as out:
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    if entry.is_dir() or entry.filename in seen:
                        continue
                    if entry.filename.upper().startswith('META-INF/') and entry.filename.upper().endswith(('.SF', '.RSA', '.DSA')):
                        continue
                    seen.add(entry.filename)
                    out.writestr(entry, z.read(entry))


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_res(res):
    """The rewrites that Debian's aapt 1 needs (BUILD-NOTES.md)."""
    for folder in os.listdir(res):
        full = os.path.join(res, folder)
        if api_level(folder) > API:
            shutil.rmtree(full)
            continue
        for name in os.listdir(full):
            path = os.path.join(full, name)
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = rewrite_values(text) if folder.startswith('values') else text.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


MACROS = {}


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        MACROS[name] = value
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        body = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', m.group(0))
        body = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', body)
        return body.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    return text


def expand_macros(res):
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: MACROS.get(m.group(1), m.group(0)), text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def aapt(resources, rsrc, apk):
    if os.path.isdir(rsrc):
        shutil.rmtree(rsrc)
    os.makedirs(rsrc)
    packages = []
    for package, _ in resources:
        if package != APP_PACKAGE and package not in packages:
            packages.append(package)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES]
    for _, res in resources:
        if res:
            command += ['-S', res]
    command += ['-I', FRAMEWORK, '-J', rsrc, '-F', apk, '--extra-packages', ':'.join(packages)]
    subprocess.check_call(command)


def main():
    os.makedirs(OUT, exist_ok=True)
    deps, libs = os.path.join(OUT, 'deps'), os.path.join(OUT, 'libs')
    if '--offline' not in sys.argv or not os.path.isdir(deps):
        copy_libraries(deps)
    if os.path.isdir(libs):
        shutil.rmtree(libs)
    jars, resources = unpack(deps, libs)
    for _, res in resources:
        if res:
            expand_macros(res)
    merge(jars, os.path.join(OUT, 'android-libs.jar'))
    apk = os.path.join(OUT, 'resources.ap_')
    aapt(resources, os.path.join(OUT, 'r-src'), apk)
    config = os.path.join(OUT, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, MANIFEST, APP_PACKAGE))


if __name__ == '__main__':
    main()
