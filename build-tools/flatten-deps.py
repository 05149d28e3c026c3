#!/usr/bin/env python3
"""Flattens the dependency graph of the root coordinates listed in build-tools/deps.txt
into the generated <dependencies> block of pom.xml (highest version wins, each node
listed with its type and a *:* exclusion), since AndroidX POMs omit <type>aar</type>
on their transitive dependencies. Run it after changing deps.txt:
    python3 build-tools/flatten-deps.py > /tmp/deps.xml  (then paste between the markers)
"""
import re, sys, os, urllib.request, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
SKIP = re.compile(r"^(org\.jetbrains\.kotlin:|com\.google\.android:android$|org\.robolectric:android-all)")
HERE = os.path.dirname(os.path.abspath(__file__))
_cache = {}

def fetch(g, a, v):
    key = (g, a, v)
    if key not in _cache:
        url = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
        try:
            with urllib.request.urlopen(url, timeout=60) as r:
                _cache[key] = ET.fromstring(re.sub(rb'xmlns="[^"]+"', b'', r.read(), count=1))
        except Exception as e:
            print(f"<!-- missing {g}:{a}:{v} {e} -->", file=sys.stderr)
            _cache[key] = None
    return _cache[key]

def txt(e, p):
    x = e.find(p)
    return x.text.strip() if x is not None and x.text else None

def model(g, a, v):
    """(packaging, props, managed, deps) with the parent chain folded in."""
    pom = fetch(g, a, v)
    if pom is None:
        return None
    props, managed = {}, {}
    par = pom.find("parent")
    if par is not None:
        pm = model(txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version"))
        if pm:
            props.update(pm[1]); managed.update(pm[2])
    props.update({"project.version": v, "project.groupId": g, "version": v})
    for p in pom.findall("properties/*"):
        props[p.tag] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    for d in pom.findall("dependencyManagement/dependencies/dependency"):
        dg, da, dv = sub(txt(d, "groupId")), sub(txt(d, "artifactId")), sub(txt(d, "version"))
        if txt(d, "scope") == "import":
            im = model(dg, da, dv)
            if im:
                for k, val in im[2].items():
                    managed.setdefault(k, val)
        else:
            managed[(dg, da)] = dv
    deps = []
    for d in pom.findall("dependencies/dependency"):
        if txt(d, "optional") == "true" or txt(d, "scope") in ("test", "provided", "system"):
            continue
        dg, da = sub(txt(d, "groupId")), sub(txt(d, "artifactId"))
        dv = sub(txt(d, "version")) or managed.get((dg, da))
        if dv:
            deps.append((dg, da, dv.strip("[]()").split(",")[0]))
    return (txt(pom, "packaging") or "jar", props, managed, deps)

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def main():
    roots = [l.split()[0] for l in open(os.path.join(HERE, "deps.txt")) if l.strip() and not l.startswith("#")]
    best, done = {}, set()
    todo = [tuple(r.split(":")) for r in roots]
    pinned = {(g, a) for g, a, v in todo}
    while todo:
        with ThreadPoolExecutor(16) as ex:
            list(ex.map(lambda c: model(*c), todo))
        nxt = []
        for g, a, v in todo:
            if SKIP.search(f"{g}:{a}") or (g, a, v) in done:
                continue
            cur = best.get((g, a))
            if cur and ((g, a) in pinned and cur != v or vkey(cur) >= vkey(v)) and cur != v:
                continue
            if cur is None or (g, a) not in pinned or cur == v:
                best[(g, a)] = v if cur is None or vkey(v) > vkey(cur) or (g, a) in pinned else cur
            done.add((g, a, v))
            m = model(g, a, v)
            if m:
                nxt += m[3]
        todo = nxt
    for (g, a), v in sorted(best.items()):
        m = model(g, a, v)
        pk = m[0] if m else "jar"
        typ = "\n      <type>aar</type>" if pk == "aar" else ("\n      <type>pom</type>" if pk == "pom" else "")
        print(f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n      <version>{v}</version>{typ}\n"
              f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n    </dependency>")

main()
