(function () { if (document.body) { document.body.setAttribute('data-injected', 'dianjinghu'); } })();
