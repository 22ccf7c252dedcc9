#!/usr/bin/env python3
"""Lists every compile error of the whole tree (src/main/java, Kotlin and Java, with stubs/ and R),
per file and in total, including the files that pom.xml still leaves out of the default build.

Run after tools/android.py and one `mvn compile` (for the classpath and the Kotlin classes that do
compile, which the Java files may need). `-v` prints the messages too.
"""
import os, re, subprocess, sys, collections, glob, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
WORK = os.path.join(ROOT, 'target', 'errors')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
KOTLIN_POM = '''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies><dependency>
<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>%s</version></dependency></dependencies></project>'''


def classpath(pom, out):
    subprocess.check_call(['mvn', '-q', '-B', '-f', pom, 'dependency:build-classpath',
                           '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + out], cwd=ROOT)
    return open(out).read().strip()


def files(ext):
    found = []
    for root in (SRC, os.path.join(ROOT, 'stubs'), os.path.join(ROOT, 'build', 'android', 'r-src')):
        found += glob.glob(os.path.join(root, '**', '*.' + ext), recursive=True)
    return found


def main():
    if os.path.isdir(WORK):
        shutil.rmtree(WORK)
    os.makedirs(WORK)
    version = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    cp = classpath(os.path.join(ROOT, 'pom.xml'), os.path.join(WORK, 'cp.txt'))
    open(os.path.join(WORK, 'pom.xml'), 'w').write(KOTLIN_POM % version)
    kotlinc_path = classpath(os.path.join(WORK, 'pom.xml'), os.path.join(WORK, 'kotlinc.txt'))
    errors = collections.OrderedDict()
    messages = []

    def note(path, line, message):
        path = os.path.relpath(os.path.join(ROOT, path), ROOT)
        errors[path] = errors.get(path, 0) + 1
        messages.append('%s:%s: %s' % (path, line, message))

    kotlin_out = os.path.join(WORK, 'kotlin')
    kt = [f for f in files('kt')]
    failing_kt = set()

    def kotlinc(sources):
        run = subprocess.run(['java', '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                              '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-cp', cp,
                              '-d', kotlin_out] + sources + files('java'),
                             capture_output=True, text=True, cwd=ROOT)
        open(os.path.join(WORK, 'kotlinc-output.txt'), 'a').write(run.stdout + run.stderr)
        return re.findall(r'^(?:e: )?(?:file://)?([^\s:]+\.kt):(\d+):\d+:? error: (.*)$',
                          run.stdout + run.stderr, re.M)

    kotlinc_cp = kotlinc_path
    if kt:
        for path, line, message in kotlinc(kt):
            note(path, line, message)
            failing_kt.add(os.path.join(ROOT, path))
        # The Kotlin files that compile, compiled without the others, so that the Java files see them.
        rest = [f for f in kt if f not in failing_kt]
        while failing_kt and rest:
            more = set(os.path.join(ROOT, p) for p, _, _ in kotlinc(rest))
            if not more:
                break
            rest = [f for f in rest if f not in more]
    java_cp = cp + os.pathsep + (kotlin_out if os.path.isdir(kotlin_out) and os.listdir(kotlin_out)
                                 else os.path.join(ROOT, 'target', 'classes'))
    sources = os.path.join(WORK, 'sources.txt')
    open(sources, 'w').write('\n'.join(files('java')))
    run = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                          '-encoding', 'UTF-8', '-d', os.path.join(WORK, 'java'), '-cp', java_cp, '@' + sources],
                         capture_output=True, text=True)
    open(os.path.join(WORK, 'javac-output.txt'), 'w').write(run.stdout + run.stderr)
    for m in re.finditer(r'^(/[^\s:]+\.java):(\d+): error: (.*)$', run.stdout + run.stderr, re.M):
        note(m.group(1), m.group(2), m.group(3))
    if '-v' in sys.argv:
        print('\n'.join(messages))
    for path, count in sorted(errors.items()):
        print('%6d  %s' % (count, path))
    print('%d errors in %d files (of %d Kotlin and %d Java files)' % (
        sum(errors.values()), len(errors), len(kt), len(files('java'))))
    if '--update-pom' in sys.argv:
        update_pom([p for p in errors if p.startswith('src/main/java/')])


def update_pom(failing):
    """Leaves out of the default build the files with errors, and those that then fail in it; then the
    tests that do not compile against it."""
    excluded = set(os.path.relpath(p, 'src/main/java') for p in failing)
    tests = set()
    pom = os.path.join(ROOT, 'pom.xml')

    def write():
        text = open(pom).read()
        for marker, names in (('NOT-YET-COMPILING', excluded), ('TESTS-NOT-YET-COMPILING', tests)):
            block = ''.join('\n                    <exclude>%s</exclude>' % e for e in sorted(names))
            text = re.sub(r'(<!-- %s -->)(\s*<exclude>[^<]*</exclude>)*' % marker,
                          lambda m: m.group(1) + block, text)
        open(pom, 'w').write(text)

    while True:
        write()
        run = subprocess.run(['mvn', '-B', 'clean', 'test-compile'], cwd=ROOT, capture_output=True, text=True)
        if run.returncode == 0:
            print('default build: %d files and %d tests left out' % (len(excluded), len(tests)))
            return
        more = set(re.findall(r'^\[ERROR\] \S*?target/app-src/([^\s:]+\.(?:java|kt))', run.stdout, re.M))
        more |= set(re.findall(r'^\[ERROR\] File being compiled: \S*?target/app-src/(\S+\.kt)', run.stdout, re.M))
        more_tests = set(re.findall(r'^\[ERROR\] \S*?target/test-src/([^\s:]+\.(?:java|kt))', run.stdout, re.M))
        if not (more - excluded) and not (more_tests - tests):
            print(run.stdout[-3000:])
            sys.exit('the default build fails for another reason')
        excluded |= more
        tests |= more_tests


if __name__ == "__main__":
    main()
