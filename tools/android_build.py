#!/usr/bin/env python3
"""Build step for the Android side of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes.jar and
   libs/*.jar go to target/classes (test AARs to target/test-classes), its res/ to target/aars/res/<name>
   (aapt2's <id name="x"/> rewritten to aapt v1's <item type="id" name="x"/>).
2. Writes target/res/app: src/main/res plus values/public.xml, which pins every resource that the res
   folders define to the id the R classes of the source hold (resources no R names get the next free id
   of their type), so that one resource table serves every R class of the tree.
3. Runs Debian's aapt (v1) to build target/resources.ap_ and the R classes of the AARs' packages and of
   the packages whose code uses an R that the source lacks (target/generated-sources/r).
4. Writes com/android/tools/test_config.properties for Robolectric.
5. Builds the JNI stand-in libraries of stubs/native/*.c into target/native (gcc).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
framework = sys.argv[2]
java_home = sys.argv[3]
target = os.path.join(base, 'target')
src_java = [os.path.join(base, 'src/main/java'), os.path.join(base, 'stubs')]
app_pkg = 'com.fenvetix.dorledex'

# aapt v1 type ids; the R classes of the source fix color 05, id 08, integer 09, raw 0c (the tab GIFs),
# string 10, xml 13.
TYPE_IDS = {'attr': 1, 'anim': 2, 'animator': 3, 'bool': 4, 'color': 5, 'dimen': 6, 'drawable': 7, 'id': 8,
            'integer': 9, 'interpolator': 0xa, 'layout': 0xb, 'raw': 0xc, 'mipmap': 0xd, 'plurals': 0xe,
            'menu': 0xf, 'string': 0x10, 'style': 0x11, 'array': 0x12, 'xml': 0x13, 'font': 0x14,
            'fraction': 0x15, 'transition': 0x16, 'navigation': 0x17}


def unpack_aars(kind, classes_dir, skip=()):
    out = []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', kind, '*.aar'))):
        if os.path.basename(aar) in skip:
            continue
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, 'aars', 'x', name)
        stamp = os.path.join(dest, '.done')
        os.makedirs(classes_dir, exist_ok=True)
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('/') or n.startswith('META-INF/') and not (n.startswith('META-INF/services') or n.endswith('.kotlin_module')):
                                continue
                            if n.endswith('module-info.class'):
                                continue
                            z.extract(n, classes_dir)
            for f in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
                t = open(f, encoding='utf-8').read()
                t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t2 = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t2)
                if t2 != t:
                    open(f, 'w', encoding='utf-8').write(t2)
            open(stamp, 'w').close()
        manifest = os.path.join(dest, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else None
        res = os.path.join(dest, 'res')
        out.append((pkg, res if os.path.isdir(res) and os.listdir(res) else None))
    return out


def read_r_sources():
    """(type, name) -> id from every R.java of the source; and the set of packages holding one."""
    ids, pkgs = {}, set()
    for root in src_java:
        for f in glob.glob(os.path.join(root, '**', 'R.java'), recursive=True):
            t = open(f, encoding='utf-8').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkgs.add(m.group(1))
            t = re.sub(r'/\*.*?\*/', '', t, flags=re.S)
            t = re.sub(r'//[^\n]*', '', t)
            typ = None
            for mm in re.finditer(r'class\s+(\w+)|(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', t):
                if mm.group(1):
                    if mm.group(1) != 'R':
                        typ = mm.group(1)
                    continue
                if typ:
                    ids[(typ, mm.group(2))] = int(mm.group(3), 0)
    return ids, pkgs


def packages_needing_r(have):
    need = set()
    for root in src_java:
        for f in glob.glob(os.path.join(root, '**', '*.[jk]*'), recursive=True):
            if not (f.endswith('.java') or f.endswith('.kt')):
                continue
            t = open(f, encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'^import\s+([\w.]+)\.R;?\s*$', t, re.M):
                need.add(m.group(1))
            if re.search(r'(?<![\w.])R\.\w+\.\w', t) and not re.search(r'^import\s+[\w.]+\.R;?\s*$', t, re.M):
                m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
                if m:
                    need.add(m.group(1))
    return need - have


def defined_resources(res_dirs, values_only=False):
    found = set()
    value_tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
                  'style': 'style', 'attr': 'attr', 'string-array': 'array', 'integer-array': 'array',
                  'array': 'array', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}
    for rd in res_dirs:
        for d in sorted(os.listdir(rd)):
            full = os.path.join(rd, d)
            if not os.path.isdir(full):
                continue
            rtype = d.split('-')[0]
            if values_only and rtype != 'values':
                continue
            for f in sorted(os.listdir(full)):
                path = os.path.join(full, f)
                if rtype == 'values':
                    if f == 'public.xml':
                        continue
                    t = open(path, encoding='utf-8').read()
                    t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
                    for m in re.finditer(r'<([\w-]+)\s+([^>]*?)/?>', t):
                        tag, attrs = m.group(1), m.group(2)
                        nm = re.search(r'\bname="([^"]+)"', attrs)
                        if not nm:
                            continue
                        name = nm.group(1)
                        if tag == 'item':
                            ty = re.search(r'\btype="([^"]+)"', attrs)
                            if ty:
                                found.add((ty.group(1), name))
                        elif tag == 'attr':
                            if not name.startswith('android:'):
                                found.add(('attr', name))
                        elif tag in value_tags:
                            found.add((value_tags[tag], name))
                else:
                    found.add((rtype, f.split('.')[0]))
                    if f.endswith('.xml'):
                        t = open(path, encoding='utf-8', errors='replace').read()
                        for m in re.finditer(r'"@\+id/([\w.]+)"', t):
                            found.add(('id', m.group(1)))
    return found


def res_key(typ, name):
    return (typ, name.replace('.', '_'))


def write_public(app_res, res_dirs, ids):
    defined = defined_resources(res_dirs)
    value_ids = {n for t_, n in defined_resources([app_res], values_only=True) if t_ == 'id'}
    used = {}
    for (typ, name), v in ids.items():
        used.setdefault(typ, set()).add(v)
    entries = {}
    for typ, name in sorted(defined):
        v = ids.get(res_key(typ, name))
        if v is not None:
            entries[(typ, name)] = v
    for typ, name in sorted(defined):
        if (typ, name) in entries:
            continue
        if typ not in TYPE_IDS:
            raise SystemExit('android_build: no type id for resource type ' + typ)
        taken = used.setdefault(typ, set())
        v = max([x for x in taken] + [0x7f000000 | TYPE_IDS[typ] << 16]) + 1
        if not taken:
            v = 0x7f000000 | TYPE_IDS[typ] << 16
        taken.add(v)
        entries[(typ, name)] = v
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    with open(os.path.join(app_res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/android_build.py -->\n<resources>\n')
        for (typ, name), v in sorted(entries.items(), key=lambda e: e[1]):
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, name, v))
        out.write('</resources>\n')
    # aapt v1 wants a pinned id declared in values, not only by a layout's @+id
    with open(os.path.join(app_res, 'values', 'public_ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for typ, name in sorted(entries):
            if typ == 'id' and name not in value_ids:
                out.write('    <item type="id" name="%s"/>\n' % name)
        out.write('</resources>\n')


def main():
    aars = unpack_aars('main', os.path.join(target, 'classes'))
    unpack_aars('test', os.path.join(target, 'test-classes'), skip=os.listdir(os.path.join(target, 'aars', 'main')))
    ids, have = read_r_sources()
    app_res = os.path.join(target, 'res', 'app')
    shutil.rmtree(app_res, ignore_errors=True)
    src_res = os.path.join(base, 'src/main/res')
    if os.path.isdir(src_res):
        shutil.copytree(src_res, app_res)
    else:
        os.makedirs(app_res)
    lib_res = [r for _, r in aars if r]
    write_public(app_res, [app_res] + lib_res, ids)
    gen_tmp = os.path.join(target, 'generated-sources', 'r-all')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen_tmp, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen_tmp)
    extra = sorted(({p for p, _ in aars if p} | packages_needing_r(have)) - have - {app_pkg})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
           '-F', os.path.join(target, 'resources.ap_'), '-J', gen_tmp, '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.check_call(cmd)
    for f in glob.glob(os.path.join(gen_tmp, '**', 'R.java'), recursive=True):
        pkg = os.path.relpath(os.path.dirname(f), gen_tmp).replace(os.sep, '.')
        if pkg in have or pkg == app_pkg:
            continue
        dest = os.path.join(gen, os.path.relpath(f, gen_tmp))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy(f, dest)
    cfg_dir = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        out.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        out.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(target, 'assets')))
        out.write('android_custom_package=%s\n' % app_pkg)


def build_native():
    out = os.path.join(target, 'native')
    os.makedirs(out, exist_ok=True)
    inc = os.path.join(java_home, 'include')
    for c in sorted(glob.glob(os.path.join(base, 'stubs', 'native', '*.c'))):
        lib = os.path.join(out, 'lib%s.so' % os.path.basename(c)[:-2])
        if not os.path.exists(lib) or os.path.getmtime(lib) < os.path.getmtime(c):
            subprocess.check_call(['gcc', '-shared', '-fPIC', '-I' + inc, '-I' + os.path.join(inc, 'linux'), c, '-o', lib])


if __name__ == '__main__':
    build_native()
    main()
